package com.eltetix.laadpalen.map

import android.Manifest
import android.os.Looper
import android.widget.TextView
import api.client.ChargingApi
import app.charging.ChargingSessionController
import app.charging.LocalPaymentMethodManager
import app.config.AppConfig
import app.core.ViewIds
import app.charging.ChargingSelectionViewModel
import app.dorvilix.InchargeMapFragment
import dagger.hilt.internal.GeneratedComponentManager
import com.eltetix.laadpalen.AppMain
import com.eltetix.laadpalen.BackendStandInTest
import com.eltetix.laadpalen.R
import app.search2.SearchTrace
import com.drarorio.domain.model.ChargingPointSearchTrace
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.PaymentType
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import org.greenrobot.eventbus.EventBus
import com.eltetix.laadpalen.ui.view.ChargingPointButton
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsView
import com.eltetix.laadpalen.ui.view.StartedChargingSessionView
import com.eltetix.laadpalen.ui.activity.HiltTestActivity
import com.norratia.feature.search.SearchActivity
import com.google.android.gms.location.StandInFusedLocationClient
import com.google.android.gms.maps.StandInMaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The map tab against the backend stand-in, the map renderer stand-in and a device position in Amsterdam. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest : BackendStandInTest() {

    @Before
    fun device() {
        StandInMaps.install()
        StandInFusedLocationClient.reset()
        StandInFusedLocationClient.setLocation(52.3731, 4.8922)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @Test
    fun clusterNearThePositionZoomsToTheLocationWhoseMarkerOpensItsSheet() {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, InchargeMapFragment()).commitNow()

        // The camera follows the position to zoom 15.5, where the map asks for clusters.
        val cluster = waitFor { StandInMaps.current()?.markers?.firstOrNull { it.title == "CLUSTER" && it.snippet == "2" } }
        assertEquals(15.5f, StandInMaps.current()!!.camera.zoom)

        // A tap zooms in past 16, where the map asks for the charging locations.
        cluster.click()
        val location = waitFor { StandInMaps.current()!!.markers.firstOrNull { it.title == "CHARGING_LOCATION" && it.visible } }
        assertTrue(StandInMaps.current()!!.camera.zoom > 16f)

        // A tap on the location selects it with its two points, and its sheet shows it.
        location.click()
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        val selection = component.javaClass.getMethod("getChargingSelectionViewModel").apply { isAccessible = true }.invoke(component) as ChargingSelectionViewModel
        val selected = waitFor { selection.getSelectedLocation() }
        assertEquals(2, selected.chargingPoints.size)
        assertEquals("Teststraat 1", selected.chargingPoints.first().location.address)
        val header = activity.requireViewById<android.view.View>(ViewIds.chargingLocationDetailsHeader)
        waitFor { texts(header).takeIf { "Teststraat 1" in it } }
        assertTrue(texts(header).contains("1/2"))

        // The sheet's card has a button a point; the available one's opens its details sheet.
        val cards = activity.requireViewById<android.view.ViewGroup>(ViewIds.chargingGroupsContainer)
        val button = waitFor { descendants(cards).filterIsInstance<ChargingPointButton>().firstOrNull { "DMO-50011" in texts(it) } }
        button.performClick()
        val details = activity.requireViewById<ChargingPointDetailsView>(ViewIds.detailsView)
        val shown = waitFor { texts(details).takeIf { "DMO-50011" in it && details.isShown } }
        assertTrue(shown.toString(), "Teststraat 1" in shown && RuntimeEnvironment.getApplication().getString(R.string.status_available_description) in shown)
    }

    /** The EVSE id search and the QR scanner post what they found; the map looks the point up and opens it. */
    private fun detailsOfFoundPoint(uuid: String, chargingPointId: Long, status: ChargingPointStatus): ChargingPointDetailsView {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, InchargeMapFragment()).commitNow()
        EventBus.getDefault().post(SearchTrace.from(ChargingPointSearchTrace(uuid = uuid, chargingPointId = chargingPointId, stationId = 1001,
            location = Location(Coordinates(52.3731, 4.8922)), status = status)))
        return activity.requireViewById(ViewIds.detailsView)
    }

    @Test
    fun aPointFoundBySearchOpensItsDetails() {
        val details = detailsOfFoundPoint("F2A5DF74-EDC7-4C4C-B9B3-858F195D8834", 50012, ChargingPointStatus.OCCUPIED)
        val shown = waitFor { texts(details).takeIf { "DMO-50012" in it && details.isShown } }
        assertTrue(shown.toString(), RuntimeEnvironment.getApplication().getString(R.string.status_occupied_description) in shown)
    }

    @Test
    fun aPointWithTheUsersStartedSessionShowsTheSessionAndItsStop() {
        val config = AppConfig(RuntimeEnvironment.getApplication())
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        config.setFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED, true)
        AppMain.nextScreen(AppMain.launch(), 10_000)
        server.state().login(config.getString(AppConfig.StringKey.DEVICE_ID), "test.user@example.com")
        val payments = singleton<LocalPaymentMethodManager>("getLocalPaymentMethodManager")
        payments.refreshNonCreditCardMethods().blockingGet()
        payments.setDefaultMethod(payments.getPaymentMethodsByType(PaymentType.CHARGECARD).first()).blockingAwait()
        val point = singleton<ChargingApi>("getChargingApi").getChargingPointDetails("1EF62A86-6067-4B20-B650-F43A7C29B998").blockingGet()
        var session: ChargingSession? = null
        singleton<ChargingSessionController>("getChargingSessionController").startChargingSession(point).subscribe({ session = it }, { throw it })
        waitFor { session }

        val details = detailsOfFoundPoint("1EF62A86-6067-4B20-B650-F43A7C29B998", 50011, ChargingPointStatus.AVAILABLE)
        val started = waitFor { descendants(details).filterIsInstance<StartedChargingSessionView>().singleOrNull()?.takeIf { details.isShown && it.isShown } }
        assertTrue(texts(started).toString(), "Charging point DMO-50011" in texts(started))
        assertTrue(started.binding.primaryButton.isShown)
    }

    @Test
    fun theSearchCardOpensTheSearch() {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, InchargeMapFragment()).commitNow()
        val card = activity.requireViewById<android.view.View>(R.id.search_view)
        assertTrue(card.isShown)
        card.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun descendants(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> waitFor(find: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not shown in time; markers: " + StandInMaps.current()?.markers?.map { it.title + " " + it.snippet })
    }
}
