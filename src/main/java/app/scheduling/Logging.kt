package app.scheduling

import app.logging.AppLogger

/**
 * Writes this text to the app's log.
 */
internal fun String.blog() = AppLogger.log(this)
