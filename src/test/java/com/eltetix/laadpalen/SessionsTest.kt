package com.eltetix.laadpalen

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.client.ChargingApi
import app.charging.ActiveSessionsViewModel
import app.charging.ChargingSelectionViewModel
import app.charging.ChargingSessionController
import app.charging.LocalPaymentMethodManager
import app.config.AppConfig
import app.dorvilix.DorviLixFragment
import app.extensions3.formatDateOrToday
import app.polling.PollerController
import backend.SessionEndpoints
import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.presenter.PricePrinter
import com.eltetix.laadpalen.chargingsession.ChargingSessionActivity
import com.eltetix.laadpalen.service.DownloadDorviLixService
import com.eltetix.laadpalen.ui.activity.ChargingSessionDetailsActivity
import com.eltetix.laadpalen.ui.activity.ChargingSessionSummaryActivity
import com.eltetix.laadpalen.ui.activity.HiltTestActivity
import com.eltetix.laadpalen.ui.activity.RatingActivity
import com.eltetix.laadpalen.ui.activity.StartChargingSessionActivity
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.PaymentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** J10/J11: a running session on the stand-in is shown and stopped; the history lists it with its cost, details and receipt. */
@RunWith(RobolectricTestRunner::class)
class SessionsTest : BackendStandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app registers through the splash; the user signs in to the seed account; a session of an hour runs at an 11 kW point. */
    private fun sessionOfAnHour(): SessionEndpoints.Session {
        signIn()
        return SessionEndpoints.start(server.state(), "test.user@example.com", "1EF62A86-6067-4B20-B650-F43A7C29B998", "CARD-0001", System.currentTimeMillis() - 3_600_000)
    }

    private fun signIn() {
        val config = AppConfig(app)
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        config.setFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED, true)
        AppMain.nextScreen(AppMain.launch(), 10_000)
        server.state().login(config.getString(AppConfig.StringKey.DEVICE_ID), "test.user@example.com")
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun sessionsTab(): Pair<android.app.Activity, RecyclerView> {
        val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DorviLixFragment()).commitNow()
        return host to host.requireViewById(R.id.sessions_list)
    }

    @Test
    fun runningSessionShowsInTheSessionsTabAndTheSessionScreenThenStops() {
        val session = sessionOfAnHour()
        // The Sessions tab's charging pill follows the app's poller of running sessions.
        val (tab, _) = sessionsTab()
        waitUntil { tab.requireViewById<View>(R.id.shimmer_layout).visibility == View.VISIBLE }

        val controller = Robolectric.buildActivity(ChargingSessionActivity::class.java, Intent(app, ChargingSessionActivity::class.java)).setup()
        val binding = controller.get().binding
        waitUntil { binding.detailsBottom.titleText.text == "Charging at DMO-50011" && binding.recyclerView.childCount == 1 }
        // An hour at 11 kW, and a little more while the test runs.
        assertTrue(binding.recyclerView.getChildAt(0).requireViewById<TextView>(R.id.tv_circle_details_volume_update).text.startsWith("11"))

        binding.detailsBottom.btnStoppingCharging.performClick()
        waitUntil { session.stoppedAt != 0L && binding.startingStoppingBottom.root.visibility == View.VISIBLE }
        assertEquals("Stopping charging at DMO-50011", binding.startingStoppingBottom.subtitleText.text.toString())
    }

    /** The session screen, shown to the user. */
    private fun sessionScreen(): ActivityController<ChargingSessionActivity> {
        val controller = Robolectric.buildActivity(ChargingSessionActivity::class.java, Intent(app, ChargingSessionActivity::class.java)).setup()
        // The window is shown to the user, as a device's window manager tells it (Robolectric's window session
        // does not), so the screen's animations play through their steps as its views show and hide.
        ReflectionHelpers.callInstanceMethod<Any>(controller.get().binding.root.rootView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        return controller
    }

    /** The session's status as the app asks the stand-in for it. */
    private fun statusOf(session: ChargingSession) = singleton<ChargingApi>("getChargingApi").getChargingSessionStatus(session.sessionId).blockingGet()

    @Test
    fun aFinishedSessionsRateButtonOpensTheRating() {
        val session = sessionWithTheChargeCard()
        val controller = sessionScreen()
        val binding = controller.get().binding
        waitUntil { binding.detailsBottom.titleText.text == "Charging at DMO-50011" }
        binding.detailsBottom.btnStoppingCharging.performClick()
        // While the point stops, the screen's poll finds the session stop-pending and keeps it for the finished sheet.
        waitUntil { SessionEndpoints.SESSIONS[session.sessionId.uppercase()]!!.stoppedAt != 0L }
        runBlocking { singleton<PollerController>("getPollerController").pollOnce() }
        waitUntil { singleton<ActiveSessionsViewModel>("getActiveSessionsViewModel").activeSession?.status == "stop_pending" }
        // The session closes, and its "closed" message reaches the session screen, which shows it finished; the rate
        // button is the remote configuration's, and the rating is of the session's point.
        waitUntil { statusOf(session) == ChargingSessionStatus.CLOSED }
        controller.newIntent(Intent(app, ChargingSessionActivity::class.java).putExtra("status", "closed"))
        waitUntil { binding.finishedBottom.titleText.text == "Charging at DMO-50011 finished" }
        assertTrue(binding.finishedBottom.secondaryButton.isEnabled)
        binding.finishedBottom.secondaryButton.performClick()
        val rating = shadowOf(controller.get()).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, rating.component!!.className)
        assertEquals("DMO-50011", rating.getStringExtra("RATE_LOCATION_BUNDLE_KEY"))
    }

    @Test
    fun historyListsTheSessionUnderItsMonthAndItsDetailsHandTheReceiptToAViewer() {
        val session = sessionOfAnHour().apply { stoppedAt = System.currentTimeMillis() }
        val (host, list) = sessionsTab()
        waitUntil { list.findViewById<View>(R.id.price_text) != null }
        assertEquals("This month", list.requireViewById<TextView>(R.id.month_header_text).text)
        // 11 kWh at 0.39 a kWh, nothing to start or per minute.
        val total = PricePrinter.printCost("EUR", BigDecimal("4.29"))
        assertEquals(total, list.requireViewById<TextView>(R.id.price_text).text)

        (list.requireViewById<View>(R.id.price_text).parent as View).performClick()
        val details = Robolectric.buildActivity(ChargingSessionDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The breakdown: the total and its energy part.
        assertEquals(total, details.requireViewById<TextView>(R.id.detail_text_15).text)
        assertEquals(PricePrinter.printDetailedCost("EUR", BigDecimal("4.29")), details.requireViewById<TextView>(R.id.detail_text_19).text)

        // The receipt goes to Downloads, on the shared storage as on a device, and a viewer gets it through the FileProvider.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        details.requireViewById<View>(R.id.secondaryButton).performClick()
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val view = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://com.eltetix.laadpalen.util/external/Download/R-${session.id}.pdf", view.data.toString())
        assertEquals("application/pdf", view.type)
        assertTrue(java.io.File(downloads, "R-${session.id}.pdf").readText().startsWith("%PDF"))
    }


    /** The history download asks for pages of 25 one after another, and for none after the first empty one. */
    @Test
    fun theHistoryDownloadAsksForNoPageAfterAnEmptyOne() {
        sessionOfAnHour().apply { stoppedAt = System.currentTimeMillis() }
        fun pages() = server.state().requests().count { it == "GET api/session-history" }
        val before = pages()
        Robolectric.buildService(DownloadDorviLixService::class.java, Intent(app, DownloadDorviLixService::class.java)).create().startCommand(0, 1)
        // Page 0 holds the one session and page 1 comes back empty.
        waitUntil { pages() - before >= 2 }
        Thread.sleep(500)
        assertEquals(2, pages() - before)
    }

    /** The signed-in user pays with the charge card (the first, or the one of that hash token) at a point of the stand-in. */
    private fun chargeCardAtAPoint(hashToken: String? = null): ChargingPointNew {
        signIn()
        val payments = singleton<LocalPaymentMethodManager>("getLocalPaymentMethodManager")
        payments.refreshNonCreditCardMethods().blockingGet()
        payments.setDefaultMethod(payments.getPaymentMethodsByType(PaymentType.CHARGECARD).first { hashToken == null || it.hashToken == hashToken }).blockingAwait()
        return singleton<ChargingApi>("getChargingApi").getChargingPointDetails("1EF62A86-6067-4B20-B650-F43A7C29B998").blockingGet()
    }

    /** A session the app started with the charge card at a point of the stand-in. */
    private fun sessionWithTheChargeCard(): ChargingSession {
        val point = chargeCardAtAPoint()
        var session: ChargingSession? = null
        singleton<ChargingSessionController>("getChargingSessionController").startChargingSession(point).subscribe({ session = it }, { throw it })
        waitUntil { session != null }
        return session!!
    }

    /** J10: the Sessions tab's card names the running session's point (kept in the local database) and its Stop ends the session. */
    @Test
    fun theSessionsTabCardNamesThePointAndItsStopEndsTheSession() {
        val session = sessionWithTheChargeCard()
        val (tab, _) = sessionsTab()
        val card = tab.requireViewById<View>(R.id.started_session_view)
        val title = card.requireViewById<TextView>(R.id.title_text)
        waitUntil { card.isShown && title.text.isNotEmpty() }
        assertEquals("Charging point DMO-50011", title.text.toString())

        card.requireViewById<View>(R.id.primaryButton).performClick()
        waitUntil { SessionEndpoints.SESSIONS[session.sessionId.uppercase()]!!.stoppedAt != 0L }
    }

    /** J10: a session the app started with the charge card shows its start time on the session summary. */
    @Test
    fun theSummaryShowsTheSessionTheAppStarted() {
        val session = sessionWithTheChargeCard()

        val summary = Robolectric.buildActivity(ChargingSessionSummaryActivity::class.java).setup().get()
        val start = summary.requireViewById<TextView>(R.id.text_view_info_start)
        waitUntil { start.text.isNotEmpty() }
        assertEquals(session.startDate!!.formatDateOrToday(summary), start.text)
    }

    /**
     * A stopped session frees its point once it is closed, for the next start, which the session screen on that point
     * follows to its charging panel; the history shows the card the session was started with.
     */
    @Test
    // A phone's screen (as the start command's): the second session's card stands above the history, whose rows need the room under it.
    @Config(qualifiers = "w411dp-h891dp")
    fun aStoppedSessionFreesItsPointAndTheHistoryShowsItsCard() {
        val point = chargeCardAtAPoint("CARD-0002")
        val sessions = singleton<ChargingSessionController>("getChargingSessionController")
        var session: ChargingSession? = null
        sessions.startChargingSession(point).subscribe({ session = it }, { throw it })
        waitUntil { session != null }
        var stopped = false
        sessions.stopChargingSession(java.util.UUID.fromString(session!!.sessionId)).subscribe({ stopped = true }, { throw it })
        waitUntil { stopped && statusOf(session!!) == ChargingSessionStatus.CLOSED }
        singleton<ChargingSelectionViewModel>("getChargingSelectionViewModel").selectChargingPoint(point)
        val binding = sessionScreen().get().binding
        var second: Any? = null
        sessions.startChargingSession(point).subscribe({ second = it }, { second = it })
        waitUntil { second != null }
        assertTrue("the second start: $second", second is ChargingSession)
        waitUntil { binding.detailsBottom.titleText.text == "Charging at DMO-50011" }

        val (_, list) = sessionsTab()
        waitUntil { list.findViewById<TextView>(R.id.payment_text)?.text?.endsWith("Second charge card") == true }
    }

    /** The legacy start sheet starts a session at the selected point and shows the stand-in's pending start. */
    @Test
    fun theStartSheetShowsThePendingStartOfTheSessionItStarted() {
        singleton<ChargingSelectionViewModel>("getChargingSelectionViewModel").selectChargingPoint(chargeCardAtAPoint())
        val intent = Intent(app, StartChargingSessionActivity::class.java).putExtra("EXTRA_IGNITE_SESSION", true)
        val sheet = Robolectric.buildActivity(StartChargingSessionActivity::class.java, intent).setup().get()
        val status = sheet.requireViewById<TextView>(R.id.tv_charging_starting_status)
        waitUntil { status.text == sheet.getString(R.string.charging_status_start_pending) }
        assertEquals(View.VISIBLE, sheet.requireViewById<View>(R.id.pb_start_pending).visibility)
    }
}
