package app.extensions2

/**
 * The entry point that getSharedSettings is called on; it needs no members of its own.
 */
interface SettingsEntryPoint
