package app.viewmodel2

/**
 * The monitor that CloseableRegistry synchronizes on.
 */
internal class LockObject
