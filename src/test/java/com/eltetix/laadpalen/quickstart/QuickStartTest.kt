package com.eltetix.laadpalen.quickstart

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Camera
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import api.client.ChargingApi
import app.charging.ChargingSessionController
import app.charging.LocalPaymentMethodManager
import com.drarorio.domain.enums.ChargingSessionStatus
import com.norratia.core.model.chargingpoint.PaymentType
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.eltetix.laadpalen.jobs.MyWorker
import app.config.AppConfig
import app.fenvovio.EvseIdScannerFragment
import app.fenvovio.QuickStartFragment
import app.search2.SearchTrace
import com.eltetix.laadpalen.AppMain
import com.eltetix.laadpalen.BackendStandInTest
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.chargingsession.ChargingSessionActivity
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import com.eltetix.laadpalen.ui.activity.PaymentMethodChangedPromptActivity
import com.eltetix.laadpalen.ui.activity.PaymentMethodChoiceActivity
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodActivity
import com.eltetix.laadpalen.ui.activity.ManualEvseIdInputActivity
import com.eltetix.laadpalen.ui.activity.QuickStartActivity
import com.eltetix.laadpalen.ui.view.InchargeSearchView
import com.eltetix.laadpalen.ui.view.ScannerBox
import com.google.android.gms.location.StandInFusedLocationClient
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J8: the Charge tab finds a charging point by a typed EVSE id or a scanned QR code and opens it on the map. */
@RunWith(RobolectricTestRunner::class)
class QuickStartTest : BackendStandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val traces = mutableListOf<String>()

    @Subscribe
    fun onTrace(trace: SearchTrace) {
        traces += trace.uuid
    }

    @Before
    fun registerDevice() {
        FirebaseApp.initializeApp(app)
        AppConfig(app).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        assertNotNull("the device registered", AppMain.nextScreen(AppMain.launch(), 10_000))
        EventBus.getDefault().register(this)
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun quickStart(tab: Int): QuickStartActivity {
        val activity = Robolectric.buildActivity(QuickStartActivity::class.java).setup().get()
        activity.requireViewById<TabLayout>(R.id.quick_start_tabs).getTabAt(tab)!!.select()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** The manual tab opens the search screen, where the id is typed. */
    private fun typed(id: String): Activity {
        val quick = quickStart(1)
        quick.requireViewById<View>(R.id.search_hint).performClick()
        val opened = shadowOf(quick).nextStartedActivity
        assertEquals(ManualEvseIdInputActivity::class.java.name, opened.component!!.className)
        val search = Robolectric.buildActivity(ManualEvseIdInputActivity::class.java, opened).setup().get()
        search.requireViewById<InchargeSearchView>(R.id.search_view).searchEditText.setText(id)
        idleUntil {
            search.requireViewById<View>(R.id.chargers_list).visibility == View.VISIBLE ||
                search.requireViewById<View>(R.id.no_chargers_found).visibility == View.VISIBLE
        }
        return search
    }

    @Test
    fun aTypedEvseIdFindsThePointAndOpensItOnTheMap() {
        val search = typed("NL*DMO*E50011")
        val list = search.requireViewById<RecyclerView>(R.id.chargers_list)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("DMO-50011", row.requireViewById<android.widget.TextView>(R.id.charging_point_id_text).text.toString())
        row.performClick()
        assertEquals(listOf(POINT), traces)
        assertEquals("com.eltetix.laadpalen.ui.activity.DashboardActivity", shadowOf(search).nextStartedActivity.component!!.className)
    }

    /** A typed id over the nearby list, scrolled to its end, leaves only its own row. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen: the list under the search field holds three rows
    fun aTypedEvseIdOverTheNearbyListShowsOnlyItsRow() {
        StandInFusedLocationClient.setLocation(52.3731, 4.8922)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val quick = quickStart(1)
        quick.requireViewById<View>(R.id.search_hint).performClick()
        val search = Robolectric.buildActivity(ManualEvseIdInputActivity::class.java, shadowOf(quick).nextStartedActivity).setup().get()
        val list = search.requireViewById<RecyclerView>(R.id.chargers_list)
        idleUntil { list.childCount > 2 }
        assertTrue("the nearby list", list.childCount > 2)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper()
        search.requireViewById<InchargeSearchView>(R.id.search_view).searchEditText.setText("NL*DMO*E50011")
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("DMO-50011"), (1 until list.childCount).map { list.getChildAt(it).requireViewById<android.widget.TextView>(R.id.charging_point_id_text).text.toString() })
    }

    @Test
    fun anUnknownIdShowsNoChargersFound() {
        val search = typed("NL*XXX*E99999")
        assertEquals(View.VISIBLE, search.requireViewById<View>(R.id.no_chargers_found).visibility)
        assertEquals(View.GONE, search.requireViewById<View>(R.id.chargers_list).visibility)
        assertEquals(emptyList<String>(), traces)
    }

    @Test
    fun aScannedQrCodeFindsThePointAndOpensItOnTheMap() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The Dashboard's Charge tab, on its scanner.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val quick = dashboard.get()
        quick.requireViewById<android.view.ViewGroup>(R.id.bottom_navigation).getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()
        val scanner = (quick.supportFragmentManager.findFragmentById(R.id.fragment_container) as QuickStartFragment).scannerFragment!!
        val box = quick.requireViewById<ScannerBox>(R.id.scanner_box)
        box.draw(Canvas(Bitmap.createBitmap(box.width, box.height, Bitmap.Config.ARGB_8888)))

        // The camera's frame: a 640x480 NV21 picture with the point's QR code in the scanner box.
        val qr = QRCodeWriter().encode("https://example.com/qr?id=DMO-50011", BarcodeFormat.QR_CODE, 150, 150)
        val frame = ByteArray(640 * 480 * 3 / 2) { if (it < 640 * 480) 255.toByte() else 128.toByte() }
        for (y in 0 until 150) for (x in 0 until 150) if (qr[x, y]) frame[(y + 120) * 640 + x + 245] = 0
        val source = EvseIdScannerFragment::class.java.getDeclaredField("cameraSource").apply { isAccessible = true }.get(scanner)!!
        val camera = source.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera
        shadowOf(camera).invokePreviewCallback(frame)

        idleUntil { traces.isNotEmpty() }
        assertEquals(listOf(POINT), traces)
        // The Dashboard on top takes its own intent (single top): the map comes to the front.
        dashboard.newIntent(shadowOf(quick).nextStartedActivity)
        ShadowLooper.idleMainLooper()
        assertEquals(null, quick.supportFragmentManager.findFragmentById(R.id.fragment_container))
    }


    /** J8/J9: with the account's charge card as the default method, a start on the point gets it charging. */
    @Test
    fun aStartWithTheChargeCardGetsThePointCharging() {
        server.state().login(server.state().devices().last().deviceId, "test.user@example.com")
        val payments = singleton<LocalPaymentMethodManager>("getLocalPaymentMethodManager")
        payments.refreshNonCreditCardMethods().blockingGet()
        payments.setDefaultMethod(payments.getPaymentMethodsByType(PaymentType.CHARGECARD).first()).blockingAwait()
        val point = singleton<ChargingApi>("getChargingApi").getChargingPointDetails(POINT).blockingGet()

        // WorkManager stays one a process, so the timeouts of earlier tests may be there already.
        val earlier = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get().map { it.id }
        var session: ChargingSession? = null
        singleton<ChargingSessionController>("getChargingSessionController").startChargingSession(point).subscribe({ session = it }, { throw it })
        idleUntil { session != null }
        assertEquals(ChargingSessionStatus.STARTED, session!!.status)
        assertEquals(POINT, session!!.chargingPoint!!.uuid.toString().uppercase())
        val requests = server.state().requests()
        assertEquals(1, requests.count { it.startsWith("POST ") && it.endsWith("charge_session/start") })
        assertTrue("the stand-in told it started", requests.any { it.endsWith("charge_session/${session!!.sessionId}/status") })
        val timeouts = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get().filter { it.id !in earlier }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), timeouts.map { it.state })
    }

    /** Signs the account in and loads its cards, none of them the default yet; returns the point. */
    private fun signedInWithCards(): com.norratia.core.model.chargingpoint.ChargingPointNew {
        server.state().login(server.state().devices().last().deviceId, "test.user@example.com")
        AppConfig(app).setFlag(AppConfig.FlagKey.SESSION_ACTIVE, true)
        singleton<LocalPaymentMethodManager>("getLocalPaymentMethodManager").refreshNonCreditCardMethods().blockingGet()
        return singleton<ChargingApi>("getChargingApi").getChargingPointDetails(POINT).blockingGet()
    }

    /** Clicks the Compose node with this test tag, or the clickable node around it. */
    private fun tap(activity: Activity, tag: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull(::find)
        var node: SemanticsNode? = null
        idleUntil {
            val root = generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }
                .flatten().filterIsInstance<RootForTest>().firstOrNull()
            node = root?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            node != null
        }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node!!.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** J9: the charge card picked on the point's payment choice is the one the session started from the dashboard pays with. */
    @Test
    fun theChargeCardChosenForTheSessionPaysForIt() {
        val point = signedInWithCards()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val choice = Intent(dashboard, SelectPaymentMethodActivity::class.java).putExtra("policy", point.supportedRemoteChargingPaymentMethods)
        dashboard.startActivityForResult(choice, 111)
        val select = Robolectric.buildActivity(SelectPaymentMethodActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        tap(select, "payment_method_charge_card_row_title")
        tap(select, "select_payment_method_start_charging_session_button")
        idleUntil { select.isFinishing }
        assertEquals(123, shadowOf(select).resultCode)

        shadowOf(dashboard).receiveResult(choice, 123, null)
        assertEquals(ChargingSessionActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        var session: ChargingSession? = null
        singleton<ChargingSessionController>("getChargingSessionController").startChargingSession(point).subscribe({ session = it }, { throw it })
        idleUntil { session != null }
        assertEquals("CARD-0001", session!!.paymentHashToken)
    }

    /** J9: the prompt after a change shows the new default method; tapping it offers the choice, its button closes it. */
    @Test
    fun thePaymentMethodChangedPromptShowsTheDefaultAndCloses() {
        val point = signedInWithCards()
        val payments = singleton<LocalPaymentMethodManager>("getLocalPaymentMethodManager")
        payments.setDefaultMethod(payments.getPaymentMethodsByType(PaymentType.CHARGECARD).first()).blockingAwait()
        val intent = Intent(app, PaymentMethodChangedPromptActivity::class.java)
            .putExtra(PaymentMethodChangedPromptActivity.REMOTE_CHARGING_POLICY_BUNDLE_KEY, point.supportedRemoteChargingPaymentMethods)
        val prompt = Robolectric.buildActivity(PaymentMethodChangedPromptActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals("Test charge card Test charge card", prompt.requireViewById<android.widget.TextView>(R.id.amount_text).text.toString())
        prompt.requireViewById<View>(R.id.payment_prompt_details).performClick()
        val choiceIntent = shadowOf(prompt).nextStartedActivity
        assertEquals(PaymentMethodChoiceActivity::class.java.name, choiceIntent.component!!.className)
        // The choice lists the account's charge card as a row.
        val choice = Robolectric.buildActivity(PaymentMethodChoiceActivity::class.java, choiceIntent).setup().get()
        val rows = choice.requireViewById<RecyclerView>(R.id.payment_methods_recycler)
        idleUntil { rows.childCount == 1 }
        assertEquals("Test charge card", rows.getChildAt(0).requireViewById<android.widget.TextView>(R.id.payment_item_title_text).text.toString())
        prompt.requireViewById<View>(R.id.payment_prompt_button).performClick()
        idleUntil { prompt.isFinishing }
        assertTrue(prompt.isFinishing)
    }

    companion object {
        const val POINT = "1EF62A86-6067-4B20-B650-F43A7C29B998"
    }
}
