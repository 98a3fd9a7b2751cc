package backend

import app.config.AppConfig
import app.core.ViewIds
import app.dorvilix.InchargeMapFragment
import app.favorites.sync.FavoriteSync
import app.search2.SearchTrace
import com.drarorio.domain.model.ChargingPointSearchTrace
import com.google.android.gms.maps.StandInMaps
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import org.greenrobot.eventbus.EventBus
import com.eltetix.laadpalen.AppMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import monitoring.ChargingGroupMonitorApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.eltetix.laadpalen.BackendStandInTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.ui.activity.HiltTestActivity
import com.norratia.feature.favorites.addmonitored.MonitoringTimeSelectionActivity
import com.norratia.feature.favorites.favorite.FavoriteFragment
import java.util.Date
import java.util.concurrent.TimeUnit

/** J7: a device's monitored point comes back as a group that can be made a favourite, removed and monitored for a window. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest : BackendStandInTest() {


    @Test
    fun favouriteAndMonitorAGroupThroughTheStandIn() {
        AppConfig(RuntimeEnvironment.getApplication()).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        assertNotNull(AppMain.nextScreen(AppMain.launch(), 10_000))
        // As the view models do, off the main thread (Room refuses it).
        runBlocking(Dispatchers.IO) { favouriteAndMonitor() }
        favouriteScreenMonitorsTheGroup()
    }

    /** A point favourited from its details on the map is its station's one favourite row, whose removal reaches the backend and leaves the list and the star at once, and whose Undo brings both back; monitoring it selects its monitor icon. */
    @Test
    fun aPointFavouritedOnTheMapIsOneRowThatRemovesAndItsMonitoringShows() {
        AppConfig(RuntimeEnvironment.getApplication()).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        assertNotNull(AppMain.nextScreen(AppMain.launch(), 10_000))
        val device = server.state().devices().single()
        StandInMaps.install()
        val map = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        map.supportFragmentManager.beginTransaction().add(android.R.id.content, InchargeMapFragment()).commitNow()
        EventBus.getDefault().post(SearchTrace.from(ChargingPointSearchTrace(uuid = "1EF62A86-6067-4B20-B650-F43A7C29B998",
            chargingPointId = 50011, stationId = 1001, location = Location(Coordinates(52.3731, 4.8922)), status = ChargingPointStatus.AVAILABLE)))
        val details = map.requireViewById<android.view.View>(ViewIds.detailsView)
        waitUntil { details.requireViewById<android.widget.TextView>(R.id.tv_id_number).text == "DMO-50011" }

        details.requireViewById<android.view.View>(R.id.iv_favorite).performClick()
        waitUntil { device.favourites.size == 1 }
        val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FavoriteFragment.newInstance(false)).commitNow()
        val list = host.requireViewById<RecyclerView>(R.id.favorites_list)
        waitUntil { list.findViewById<android.view.View>(R.id.second_image) != null }
        assertEquals(2, list.adapter!!.itemCount) // the section's header and one row
        list.requireViewById<android.view.View>(R.id.second_image).performClick()
        waitUntil { device.favourites.isEmpty() }
        // The list and the details' star follow the removal at once, and Undo brings both back.
        val star = details.requireViewById<android.view.View>(R.id.iv_favorite)
        waitUntil(2_000) { list.adapter!!.itemCount == 0 && !star.isSelected }
        host.requireViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil(2_000) { list.adapter!!.itemCount == 2 && star.isSelected }

        details.requireViewById<android.view.View>(R.id.iv_monitored).performClick()
        val monitor = Robolectric.buildActivity(MonitoringTimeSelectionActivity::class.java, shadowOf(map).nextStartedActivity).setup().get()
        monitor.requireViewById<android.widget.CompoundButton>(R.id.toggle).isChecked = true
        monitor.requireViewById<android.view.View>(R.id.button).performClick()
        waitUntil { details.requireViewById<android.view.View>(R.id.iv_monitored).isSelected }
    }

    /** Favourite groups show an unknown point under the unknown icon and an error point under the error icon. */
    @Test
    fun favouriteGroupsShowUnknownAndErrorPointsUnderTheirOwnIcons() {
        AppConfig(RuntimeEnvironment.getApplication()).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        assertNotNull(AppMain.nextScreen(AppMain.launch(), 10_000))
        val device = server.state().devices().single()
        val locations = server.state().seed().locations
        val unknown = locations.single { it.points.any { p -> p.status == "UNKNOWN" } }
        val error = locations.single { it.points.any { p -> p.status == "ERROR" } }
        for (location in listOf(unknown, error)) {
            device.monitored[location.points.single { it.status == "UNKNOWN" || it.status == "ERROR" }.uuid] = arrayOf(null, null)
        }
        runBlocking(Dispatchers.IO) {
            val favourites: FavoriteSync = singleton("getFavoriteSync")
            val monitor: ChargingGroupMonitorApi = singleton("getChargingGroupMonitor")
            for (item in monitor.getMonitoredChargingPoints().first { it.items.size == 2 }.items) assertTrue(favourites.addFavoriteGroup(item.chargingGroup))
        }
        device.monitored.clear()

        val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FavoriteFragment.newInstance(false)).commitNow()
        val list = host.requireViewById<RecyclerView>(R.id.favorites_list)
        waitUntil { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        fun row(address: String) = (0 until list.childCount).map(list::getChildAt)
            .single { it.findViewById<android.widget.TextView>(R.id.title_text)?.text.toString().equals(address, ignoreCase = true) }
        for ((location, shown, hidden) in listOf(Triple(unknown, R.id.count_unknown, R.id.count_error), Triple(error, R.id.count_error, R.id.count_unknown))) {
            val statuses = row(location.address)
            assertEquals("1", statuses.requireViewById<android.widget.TextView>(shown).text.toString())
            assertEquals(android.view.View.GONE, statuses.requireViewById<android.view.View>(hidden).visibility)
        }
    }

    private fun waitUntil(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The favourites screen lists the favourite; its monitor button opens the time screen, which saves a window. */
    private fun favouriteScreenMonitorsTheGroup() {
        val device = server.state().devices().single()
        device.monitored.clear()
        val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FavoriteFragment.newInstance(false)).commitNow()
        val list = host.requireViewById<RecyclerView>(R.id.favorites_list)
        waitUntil { list.findViewById<android.view.View>(R.id.first_image) != null }
        list.requireViewById<android.view.View>(R.id.first_image).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MonitoringTimeSelectionActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(MonitoringTimeSelectionActivity::class.java, intent).setup().get()
        screen.requireViewById<android.widget.CompoundButton>(R.id.toggle).isChecked = true
        screen.requireViewById<android.view.View>(R.id.button).performClick()
        waitUntil { screen.isFinishing }
        assertNotNull("the window is saved", device.monitored.values.single()[0])
    }

    private suspend fun favouriteAndMonitor() {
        val device = server.state().devices().single()
        val uuid = server.state().seed().locations[0].points[0].uuid
        device.monitored[uuid] = arrayOf(null, null)

        val favourites: FavoriteSync = singleton("getFavoriteSync")
        val monitor: ChargingGroupMonitorApi = singleton("getChargingGroupMonitor")
        val group = monitor.getMonitoredChargingPoints().first { it.items.isNotEmpty() }.items.single().chargingGroup
        assertTrue(monitor.isMonitored(group))

        assertTrue(favourites.addFavoriteGroup(group))
        assertEquals(1, device.favourites.size)
        assertTrue(favourites.isFavoriteGroup(group))
        assertEquals(group.address, favourites.observeFavoriteSync().first().items.single().address)
        assertTrue(favourites.removeFavoriteForGroup(group))
        assertTrue(device.favourites.isEmpty())
        assertFalse(favourites.isFavoriteGroup(group))

        monitor.setChargingGroup(group)
        assertTrue(monitor.monitorPeriod(Date(), Date(System.currentTimeMillis() + 3_600_000)))
        assertNotNull("the stand-in records the window", device.monitored[uuid]!![0])
        assertTrue(favourites.addFavoriteGroup(group))
    }
}
