package com.eltetix.laadpalen

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.charging.ChargingSessionController
import app.config.AppConfig
import app.network.api.ChargingPointApi
import app.charging.DeviceRegistrar
import app.charging2.FavoritesRepository
import app.scheduling.ChargingSessionScheduler
import backend.SessionEndpoints
import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.search.SearchedEntity
import com.eltetix.laadpalen.controller.UserPreferenceController
import com.eltetix.laadpalen.service.DataMigrationService
import com.eltetix.laadpalen.service.DownloadDorviLixService
import com.eltetix.laadpalen.service.ExtendFollowService
import com.eltetix.laadpalen.service.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointPostRequest
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper
import util.IsoDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Push messages, the new-token registration and the background work, as Android and Firebase run them. */
@RunWith(RobolectricTestRunner::class)
class PushServicesTest : BackendStandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** A notification message as Firebase delivers it, with its click action and data. */
    private fun message(clickAction: String, vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(UUID.randomUUID().toString())
            .addData("gcm.n.e", "1").addData("gcm.n.title", "Title").addData("gcm.n.body", "Body")
            .addData("gcm.n.click_action", clickAction)
            .apply { data.forEach { addData(it.first, it.second) } }.build()

    private fun <T> component(name: String): T {
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        return component.javaClass.getMethod(name).apply { isAccessible = true }.invoke(component) as T
    }

    private fun awaitUntil(step: Long = 100, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return done()
    }

    private fun pendingSession(sessionId: String, since: Date) = ChargingSession(
        0, sessionId, ChargingSessionStatus.START_PENDING, serverStartDate = since,
        chargingPoint = ChargingPointNew(UUID.randomUUID(), null, ChargingPointStatus.OCCUPIED,
            location = Location(Coordinates(52.1, 5.1)), operator = "Operator", subOperator = null),
    )

    private fun openedScreen(): Pair<Intent, String> {
        val intent = shadowOf(app).nextStartedActivity
        return intent to app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
    }

    @Test
    fun aNewTokenReachesTheStandIn() {
        service().onNewToken("push-token-1")
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(awaitUntil { server.state().devices().any { it.pushToken == "push-token-1" } })
    }

    @Test
    fun aSessionStatusMessageRefreshesTheSessionsAndOpensTheSessionScreen() {
        val repository = component<FavoritesRepository>("getFavoritesRepository")
        thread { repository.insertSessions(listOf(pendingSession("S-42", Date()))) }.join()
        service().onMessageReceived(message("OPEN_CHARGING_SESSION_STATUS", "status" to "STARTED"))

        val (intent, screen) = openedScreen()
        assertEquals("com.eltetix.laadpalen.chargingsession.ChargingSessionActivity", screen)
        assertEquals("STARTED", intent.getStringExtra("status"))
        assertTrue(awaitUntil { "GET charge_session/S-42/status" in server.state().requests() })
    }

    @Test
    fun aChargeCardMessageRefreshesThePaymentsAndOpensTheDashboard() {
        component<DeviceRegistrar>("getDeviceRegistrar").registerDevice(null).blockingGet()
        service().onMessageReceived(message("OPEN_CHARGE_CARD", "status" to "activated", "cardNumber" to "NL-123"))

        val (intent, screen) = openedScreen()
        assertEquals("com.eltetix.laadpalen.ui.activity.DashboardActivity", screen)
        assertEquals("NL-123", intent.getStringExtra("cardNumber"))
        assertTrue(awaitUntil { "GET payments" in server.state().requests() })
    }

    @Test
    fun anyOtherMessagePostsANotificationThatOpensItsScreen() {
        service().onMessageReceived(message("OPEN_CHARGING_POINT", "chargingStationId" to "7", "chargingPointUUID" to "cp-1"))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(7)
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.eltetix.laadpalen.ui.activity.DashboardActivity", app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        assertEquals("cp-1", intent.getStringExtra("chargingPointUUID"))
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }

    @Test
    fun aDataOnlyMessageOpensNoScreenAndPostsNoNotification() {
        service().onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(UUID.randomUUID().toString())
            .addData("status", "STARTED").build())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }

    /** WorkManager's clock on the looper's (its package instrumented), in the app's main process as on a device. */
    @Test @Config(instrumentedPackages = ["androidx.work"])
    fun theStartTimeoutWorkerMarksAStalePendingSessionTimedOut() {
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        val repository = component<FavoritesRepository>("getFavoritesRepository")
        val session = pendingSession("S-7", Date(System.currentTimeMillis() - 3 * 60_000))
        thread { repository.insertSessions(listOf(session)) }.join()
        val sessions = component<ChargingSessionController>("getChargingSessionController")
        awaitUntil { sessions.getActiveSessions().any { it.sessionId == "S-7" } }
        component<ChargingSessionScheduler>("getChargingSessionScheduler").scheduleChargingSession(session)

        // WorkManager (the app's configuration and its ChargingWorkerFactory) runs MyWorker after the two minutes.
        assertTrue(awaitUntil(step = 30_000) { sessions.getAllSessions().single { it.sessionId == "S-7" }.status == ChargingSessionStatus.START_PENDING_TIMEOUT })
    }

    /** The splash starts the data migration while the stored schema is older; it refreshes the stored home from Places. */
    @Test
    fun theDataMigrationRefreshesAStoredHomeFromPlaces() {
        System.setProperty("places.baseUrl", server.placesBaseUrl())
        try {
            val config = component<AppConfig>("getAppConfig")
            config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
            val places = component<UserPreferenceController>("getUserPreferenceController")
            places.updateHomeAddress(SearchedEntity.fromAddress("city-utrecht", "Utrecht", null)).blockingAwait()

            AppMain.launch()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val intent = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == DataMigrationService::class.java.name }
            Robolectric.buildService(DataMigrationService::class.java, intent).create().startCommand(0, 1)

            assertTrue(awaitUntil { config.getLong(AppConfig.ConfigKey.APP_SCHEMA_NUMBER) == DataMigrationService.DATA_SCHEMA_NUMBER })
            assertNotNull(places.getHomeAddress()!!.location)
        } finally {
            System.clearProperty("places.baseUrl")
        }
    }

    /** Started by intent, the service follows a followed group for one more window of its length, on the stand-in. */
    @Test
    fun theExtendFollowServiceFollowsAGroupForOneMoreWindow() {
        component<DeviceRegistrar>("getDeviceRegistrar").registerDevice(null).blockingGet()
        val api = component<ChargingPointApi>("getChargingPointApi")
        val start = Date()
        val window = 2 * 3_600_000L
        // A charging point of the stand-in's seed (backend-data.json).
        val followed = MonitorChargingPointPostRequest(mutableListOf("1EF62A86-6067-4B20-B650-F43A7C29B998"),
            IsoDateFormat.formatter.format(start), IsoDateFormat.formatter.format(Date(start.time + window)))
        assertTrue(runBlocking(Dispatchers.IO) { api.addMonitoredChargingPoint(followed) })

        Robolectric.buildService(ExtendFollowService::class.java, Intent(app, ExtendFollowService::class.java)).create().startCommand(0, 1)

        assertTrue(awaitUntil(step = 500) {
            runBlocking(Dispatchers.IO) { api.getMonitoredChargingPointList() }.single().stop?.time == start.time + 2 * window
        })
    }

    /** Started by intent (as the splash, the profile and the session sync start it), the service stores the signed-in account's finished session. */
    @Test
    fun theHistoryDownloadServiceStoresTheFinishedSessions() {
        val config = component<AppConfig>("getAppConfig")
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        config.setFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED, true)
        AppMain.nextScreen(AppMain.launch(), 10_000)
        server.state().login(config.getString(AppConfig.StringKey.DEVICE_ID), "test.user@example.com")
        val session = SessionEndpoints.start(server.state(), "test.user@example.com", "1EF62A86-6067-4B20-B650-F43A7C29B998", "CARD-0001",
            System.currentTimeMillis() - 3_600_000).apply { stoppedAt = System.currentTimeMillis() }

        Robolectric.buildService(DownloadDorviLixService::class.java, Intent(app, DownloadDorviLixService::class.java)).create().startCommand(0, 1)

        val repository = component<FavoritesRepository>("getFavoritesRepository")
        assertTrue(awaitUntil { repository.observeHistoricalSessions().blockingFirst().any { it.id == session.id } })
    }
}
