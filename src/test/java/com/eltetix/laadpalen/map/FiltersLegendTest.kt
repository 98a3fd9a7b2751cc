package com.eltetix.laadpalen.map

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.dorvilix.SettingsFragment
import com.norratia.feature.mapview.MapViewViewModel
import mapmodel.MapState
import mapview.MapViewFragment
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.client.ChargingPreferences
import app.charging.ChargingFilterController
import app.dorvilix.InchargeMapFragment
import com.eltetix.laadpalen.BackendStandInTest
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.ui.activity.FiltersActivity
import com.eltetix.laadpalen.ui.activity.HiltTestActivity
import com.google.android.gms.location.StandInFusedLocationClient
import com.google.android.gms.maps.StandInMaps
import com.norratia.core.model.chargingpoint.FilterPowerLevel
import com.norratia.core.model.filter.ChargingFilterParams
import com.norratia.feature.legend.LegendActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The map's filters, its legend and the cluster-map prototype against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FiltersLegendTest : BackendStandInTest() {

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
    fun availableOnlyFilterNarrowsTheMapsCluster() {
        val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        val map = host.get()
        map.supportFragmentManager.beginTransaction().add(android.R.id.content, InchargeMapFragment()).commitNow()
        waitFor { clusters().takeIf { it == listOf("2") } }
        val camera = StandInMaps.current()!!.camera

        // The map's filter button opens the filters over it; "available only" is set and applied.
        map.requireViewById<android.view.View>(R.id.filter_button).performClick()
        val intent = shadowOf(map).nextStartedActivity
        assertEquals(FiltersActivity::class.java.name, intent.component!!.className)
        host.pause()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, intent).setup().get()
        filters.binding.switch2.performClick()
        filters.binding.button.performClick()
        idle()

        // Back on the map (the filters set no result), the stand-in is asked again for the same camera with the filter: one of the two points is left.
        host.resume()
        waitFor { clusters().takeIf { it == listOf("1") } }
        assertEquals(camera, StandInMaps.current()!!.camera)
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        val preferences = component.javaClass.getMethod("getChargingPreferences").apply { isAccessible = true }.invoke(component) as ChargingPreferences
        assertTrue(preferences.chargingFilterParams!!.availableOnly)

        // The filters open with the stored choice; "fast charging" moves the power range to 43 kW and up: the 11 kW point goes.
        map.requireViewById<android.view.View>(R.id.filter_button).performClick()
        val again = shadowOf(map).nextStartedActivity
        host.pause()
        val fast = Robolectric.buildActivity(FiltersActivity::class.java, again).setup().get()
        assertTrue(fast.binding.switch2.isChecked)
        fast.binding.switch1.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        fast.binding.button.performClick()
        host.resume()
        waitFor { clusters()?.takeIf { it.isEmpty() } }
        assertEquals(FilterPowerLevel.LEVEL_4.min, preferences.chargingFilterParams!!.powerMin)
    }

    @Test
    fun filtersOpenWithFastChargingOnForAStoredFastMinimum() {
        singleton<ChargingFilterController>("getChargingFilterController")
            .setFilterParams(ChargingFilterParams(powerMin = FilterPowerLevel.LEVEL_4.min))
        // As created, before the power bar's animation has moved its handles to the stored range.
        val filters = Robolectric.buildActivity(FiltersActivity::class.java).create().get()
        assertTrue(filters.binding.switch1.isChecked)
    }

    @Test
    fun legendShowsItsSectionsAndItemsAndCloses() {
        val legend = Robolectric.buildActivity(LegendActivity::class.java).setup().get()
        idle()
        val shown = texts(legend)
        assertTrue(shown.toString(), shown.containsAll(listOf("Legend", "Status", "Available", "Charging speed", "Fast: over 175 kW")))
        clickable(legend)[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(legend.isFinishing)
    }

    @Test
    fun settingsOpenThePrototypeMapWithTheStandInsClusters() {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply {
            for (id in listOf(R.id.mapContainer, R.id.fragment_container)) addView(FrameLayout(activity).also { it.id = id })
        })
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, SettingsFragment()).commitNow()
        activity.requireViewById<View>(R.id.settings_secondary_button).performClick()

        // The whole seed is in view: its six points come as clusters, each drawn as a marker.
        val prototype = waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? MapViewFragment }
        val state = waitFor { ViewModelProvider(prototype)[MapViewViewModel::class.java].mapState.value as? MapState.ClustersState }
        assertEquals(6, state.clusters.sumOf { it.chargingPointsCount })
        waitFor { clusters()?.takeIf { it.size == state.clusters.size } }
    }

    @Test
    fun thePrototypeDrawsItsClustersAgainAfterARotation() {
        val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MapViewFragment()).commitNow()
        val before = waitFor { clusters()?.takeIf { it.isNotEmpty() } }
        host.recreate()
        // The view model's clusters come back before the new map does.
        assertEquals(before, waitFor { clusters()?.takeIf { it.isNotEmpty() } })
    }

    private fun roots(activity: Activity): List<SemanticsNode> {
        fun walk(view: View): List<SemanticsNode> = (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { walk(view.getChildAt(it)) } else emptyList())
        return walk(activity.window.decorView)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts(activity: Activity) = roots(activity).flatMap(::all).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickable(activity: Activity) = roots(activity).flatMap(::all).first { SemanticsActions.OnClick in it.config }.config

    private fun clusters() = StandInMaps.current()?.markers?.filter { it.title == "CLUSTER" && it.visible }?.map { it.snippet }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(find: () -> T?): T {
        repeat(500) {
            idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not shown in time; markers: " + StandInMaps.current()?.markers?.map { it.title + " " + it.snippet })
    }
}
