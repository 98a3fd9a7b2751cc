/*
 * Extension that returns SharedSettings.getInstance() for any SettingsEntryPoint, ignoring the
 * receiver.
 */
package app.extensions2

import app.extensions.SharedSettings

fun SettingsEntryPoint.getSharedSettings(): SharedSettings {
    return SharedSettings.getInstance()
}
