package com.norratia.feature.search

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.drarorio.domain.enums.SettingLocationType
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.di.AppComponent
import com.eltetix.laadpalen.ui.activity.SearchUserAddressActivity
import com.eltetix.laadpalen.ui.view.InchargeSearchView
import com.norratia.core.model.search.MapSearchEntity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mapevents.MapEvent
import searchresources.SearchHeaders
import mapevents.MapEventManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The search screens, launched from their intents, against the backend and Places stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun typedTextListsAddressesAndPointsAndAPickGoesToTheMapAndTheRecentSearches() {
        // A device on a network with internet (picks are ignored while offline).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        var activity = launch()
        var viewModel = ViewModelProvider(activity)[SearchViewModel::class.java]

        // Addresses (the first tab): the Places stand-in's places holding the text (it answers only
        // requests that carry the maps key, which the app's Places client adds).
        viewModel.onSearchQueryChanged("utrecht")
        val addresses = await("address results") {
            (viewModel.searchResultsState.value as? SearchState.Success)?.searchResult?.takeIf { it.isNotEmpty() }
        }
        await("the screen composes") { texts(activity).takeIf { "Locations" in it && "Charging points" in it } }
        val address = addresses.first() as MapSearchEntity.AddressSearchEntity
        viewModel.onSearchItemClicked(address)
        val shown = runBlocking { withTimeout(10_000) { mapEvents().events.first() } } as MapEvent.ShowLocation
        assertEquals("utrecht", shown.location.city)
        await("the screen closes") { activity.isFinishing.takeIf { it } }

        // Charging points (the second tab), found by the backend's search, grouped by station.
        activity = launch()
        viewModel = ViewModelProvider(activity)[SearchViewModel::class.java]
        viewModel.setSearchMode(1)
        viewModel.onSearchQueryChanged("utrecht")
        val group = await("station results") {
            (viewModel.searchResultsState.value as? SearchState.Success)?.searchResult
                ?.filterIsInstance<MapSearchEntity.SearchChargingGroup>()?.firstOrNull()
        }
        assertEquals(1002L, group.chargingGroupId)
        viewModel.onChargingGroupSelected(group.chargingPoints.first(), group)
        val point = runBlocking { withTimeout(10_000) { mapEvents().events.first() } } as MapEvent.ShowChargingPoint
        assertTrue(group.chargingPoints.first().uuid.equals(point.chargingPoint.uuid.toString(), ignoreCase = true))

        // An empty query lists the recent searches of each tab.
        activity = launch()
        viewModel = ViewModelProvider(activity)[SearchViewModel::class.java]
        val recentAddresses = await("recent addresses") {
            (viewModel.searchResultsState.value as? SearchState.EmptyQuery)?.recentSearchResult?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf(MapSearchEntity.Header(SearchHeaders.recentSearches), address), recentAddresses)
        viewModel.setSearchMode(1)
        val recent = await("recent stations") {
            (viewModel.searchResultsState.value as? SearchState.EmptyQuery)?.recentSearchResult
                ?.filterIsInstance<MapSearchEntity.SearchChargingGroup>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf(1002L), recent.map { it.chargingGroupId })

        // One character searches nothing yet.
        viewModel.onSearchQueryChanged("u")
        assertTrue(await("one character") { viewModel.searchResultsState.value as? SearchState.EmptyQuery }
            .recentSearchResult.isEmpty())
    }

    @Test
    fun theHomeAddressSearchListsThePlacesTypedAndStoresThePickAsHome() {
        val app = RuntimeEnvironment.getApplication()
        val from = launch()
        SearchUserAddressActivity.start(from, SettingLocationType.HOME)
        val activity = Robolectric.buildActivity(SearchUserAddressActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()

        activity.findViewById<InchargeSearchView>(R.id.vSearchBar)!!.searchEditText.setText("utrecht")
        val list = activity.findViewById<RecyclerView>(R.id.rvSearchItems)!!
        val row = await("places listed") { list.getChildAt(0) }
        val title = row.findViewById<TextView>(R.id.title_label)!!.text
        val subtitle = row.findViewById<TextView>(R.id.subtitle_label)!!.text
        assertTrue("$title, $subtitle".contains("utrecht", ignoreCase = true))

        row.performClick()
        assertTrue(activity.isFinishing)
        val home = await("home stored") { AppComponent.Builder.from(app).userPreferenceController.getHomeAddress() }
        assertEquals("$title, $subtitle", home.displayName)
        assertTrue(home.location != null)
    }

    private fun launch(): SearchActivity =
        Robolectric.buildActivity(SearchActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java))
            .setup().get()

    private fun mapEvents(): MapEventManager {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        return component.javaClass.getMethod("getMapEventManager").apply { isAccessible = true }
            .invoke(component) as MapEventManager
    }

    /** The texts the screen's Compose content shows. */
    private fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what: " + value())
    }

    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("api.baseUrl", server.baseUrl())
            System.setProperty("places.baseUrl", server.placesBaseUrl())
            // AppCenter ends the JVM on an uncaught exception: print it first.
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                e.printStackTrace()
                handler?.uncaughtException(thread, e)
            }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty("api.baseUrl")
            System.clearProperty("places.baseUrl")
            server.stop()
        }
    }
}
