/*
 * Handles incoming push messages and push-token changes. For a message with a notification
 * payload, the click action picks the path. Two known actions refresh charging-session or payment
 * data, then open the matching activity with the message data as extras. Any other action goes to
 * NotificationBuilder. A new token is registered through DeviceRegistrar three seconds later, and
 * the result is only logged.
 */
package com.eltetix.laadpalen.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.charging.ChargingSessionManager
import app.charging.DeviceRegistrar
import app.charging.LocalPaymentMethodManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.logging.AppLogger
import app.notification.NotificationBuilder

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    companion object {
        private const val TAG = "FirebaseMessage"
    }

    @Inject
    lateinit var chargingSessionController: ChargingSessionManager

    @Inject
    lateinit var paymentController: LocalPaymentMethodManager

    @Inject
    lateinit var userController: DeviceRegistrar

    /**
     * Discards whatever refreshSessionStatuses returns; no result or error is handled here.
     */
    private fun updateDorviLix() {
        chargingSessionController.refreshSessionStatuses()
    }

    /**
     * The empty success and error handlers drop the result. The caller opens the activity without
     * waiting for this refresh.
     */
    private fun updatePayments() {
        paymentController.refreshNonCreditCardMethods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Only messages that carry a notification payload are handled. A message without one is
        // ignored here.
        val n = message.notification ?: return
        // Every entry of this map is later either copied into the opened intent or passed to the
        // notification builder.
        val data: Map<String, String> = message.data

        AppLogger.instance.log("FirebaseMessage message")

        if (!TextUtils.isEmpty(n.clickAction)) {
            AppLogger.instance.log("FirebaseMessage message ${n.clickAction}")
        }

        // Only these two values of n.clickAction open a screen directly. Each refreshes its data first,
        // then returns without showing the notification below.
        when (n.clickAction) {
            "OPEN_CHARGING_SESSION_STATUS" -> {
                updateDorviLix()
                // n.clickAction becomes the intent action, and setPackage limits matching to this app's
                // own activities.
                val intent = Intent(n.clickAction)
                // A service is not an activity context, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Each data entry becomes a String extra under its own key, so the target activity
                // reads the push payload straight from its extras.
                for (key in data.keys) {
                    intent.putExtra(key, data[key])
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(key, data[key])
                }
                intent.setPackage(packageName)
                startActivity(intent)
                return
            }
            "OPEN_CHARGE_CARD" -> {
                updatePayments()
                // Builds the intent the same way as the charging-session branch, here with
                // OPEN_CHARGE_CARD as the action.
                val intent = Intent(n.clickAction)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                for (key in data.keys) {
                    intent.putExtra(key, data[key])
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(key, data[key])
                }
                intent.setPackage(packageName)
                startActivity(intent)
                return
            }
        }

        // Any other action is shown as a regular notification
        NotificationBuilder(this).showRemoteMessage(n, data)
    }

    override fun onNewToken(firebaseToken: String) {
        super.onNewToken(firebaseToken)
        AppLogger.instance.log("FirebaseMessage Refreshed token: $firebaseToken")

        // Register the new push token with the backend after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            userController.registerDevice(firebaseToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = {
                    AppLogger.instance.log("Registered device with firebase push token.")
                }, onError = { t ->
                    t.printStackTrace()
                    AppLogger.instance.log(t.message ?: t.toString())
                })

        }, 3000L)
    }
}
