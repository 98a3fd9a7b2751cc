/*
 * Builds and posts app notifications through a fluent builder. Its setters store the title, text,
 * tap intent and id in mutable fields, and showNotification reads them when it runs, so all
 * setters must be called before it. showRemoteMessage fills those fields from a Firebase
 * notification payload and then posts to the general channel. Every PendingIntent created here
 * uses the current notification id as its request code.
 */
package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.core.R
import com.google.firebase.messaging.RemoteMessage
import com.eltetix.laadpalen.ui.activity.SplashActivity
import app.extensions3.getColorCompat

/**
 * This class makes it easy to build notifications without repeating common code like adding
 * intents and channels.
 *
 * You can use the setter methods in this class to customize this notification. When done call
 * [showNotification] with a NuonNotificationChannel to show this notification.
 */
class NotificationBuilder(private val context: Context) {

    private var title: String? = null
    private var text: String? = null
    private var intent: Intent? = null
    /**
     * Defaults to 1, so notifications posted without an explicit id replace one another, and 1 is
     * also then the request code of their pending intents.
     */
    private var notificationId: Int = 1
    /**
     * Pairs of button label and target intent; showNotification turns each pair into one
     * notification action.
     */
    private var actions = ArrayList<Pair<String, Intent>>()

    fun setIntent(intent: Intent?): NotificationBuilder {
        this.intent = intent
        return this
    }
    fun setText(text: String?): NotificationBuilder {
        this.text = text
        return this
    }
    fun setNotificationId(notificationId: Int): NotificationBuilder {
        this.notificationId = notificationId
        return this
    }
    fun setTitle(title: String?): NotificationBuilder {
        this.title = title
        return this
    }

    /**
     * Show a [NotificationBuilder] by converting Firebase messaging [RemoteMessage] to [Intent].
     */
    fun showRemoteMessage(
        remoteMessage: RemoteMessage.Notification,
        messageData: Map<String, String>,
    ) {
        setTitle(remoteMessage.title).

        setText(remoteMessage.body)
        val clickAction = remoteMessage.clickAction

        // With a click action, the tap intent is an action intent limited to this app's package,
        // and every data entry is copied into it as a string extra.
        if (clickAction != null) {
            val intent = Intent(clickAction)
            intent.setPackage(context.packageName)
            messageData.forEach {
                intent.putExtra(it.key, it.value)
                // A numeric station id becomes the notification id, so a second message for
                // station "42" replaces the first. A non-numeric value throws
                // NumberFormatException, which is caught, and the previous id is kept.
                if (it.key == "chargingStationId") {
                    try {
                        setNotificationId(it.value.toInt())
                    } catch (_: Exception) {
                    }
                }
            }
            setIntent(intent)
        } else {
            // Without a click action the message data is not attached, and a tap opens
            // SplashActivity.
            setIntent(Intent(context, SplashActivity::class.java))
        }

        showNotification(NuonNotificationChannel.GENERAL_CHANNEL)
    }

    fun showNotification(nuonNotificationChannel: NuonNotificationChannel) {
        // The channel's name is passed as the channel id. Auto-cancel removes the notification
        // once it is tapped.
        val builder = NotificationCompat.Builder(context, nuonNotificationChannel.name)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(text).setGroup(context.getString(R.string.channel_id) + "push")
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setColor(context.getColorCompat(R.color.color_primary))
            .setAutoCancel(true)

        intent?.let {
            builder.setContentIntent(createPendingIntent(it))
        }
        for (pair in actions) {
            // Each action gets icon 0, its label, and a pending intent built the same way as the
            // content intent.
            val pendingIntent: PendingIntent = createPendingIntent(pair.second)
            val action = NotificationCompat.Action.Builder(
                0,
                pair.first,
                pendingIntent
            ).build()
            builder.addAction(action)
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created before notify, since on Android 8 and later a notification posted
        // to a channel that does not exist is not shown.
        nuonNotificationChannel.createChannel(manager)
        manager.notify(notificationId, builder.build())
    }


    /**
     * Checks the type of [intent] and creates an immutable [PendingIntent]: a service intent when
     * the target component is a service, an activity intent otherwise.
     */
    fun createPendingIntent(intent: Intent): PendingIntent {
        // A component class such as "app.sync.UploadService" leads to getService. An intent that
        // has only an action, like the one built in showRemoteMessage, has no component and falls
        // through to getActivity.
        return if (intent.component != null && intent.component!!.className.contains("Service")) {
            PendingIntent.getService(
                context.applicationContext,
                notificationId, intent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // FLAG_UPDATE_CURRENT makes an existing activity pending intent with the same request
            // code take the extras of this intent.
            PendingIntent.getActivity(
                context.applicationContext,
                notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
