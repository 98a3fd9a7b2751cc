package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/**
 * The app's notification channels; a channel's id is its constant's name, as NotificationBuilder
 * posts under it.
 */
enum class NuonNotificationChannel(private val importance: Int) {
    GENERAL_CHANNEL(NotificationManager.IMPORTANCE_DEFAULT);

    /**
     * Registers this channel; before Android 8 there are no channels and nothing happens.
     * Registering an existing channel again leaves it as it is.
     */
    fun createChannel(manager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(name, name, importance))
        }
    }
}
