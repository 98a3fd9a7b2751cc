/*
 * Lets any FileHelper reach the SharedSettings from SharedSettings.getInstance().
 */
package app.extensions

fun FileHelper.getSharedSettings(): SharedSettings {
    return SharedSettings.getInstance()
}
