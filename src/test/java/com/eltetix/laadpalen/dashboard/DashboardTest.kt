package com.eltetix.laadpalen.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import app.core.ViewIds
import app.dorvilix.DorviLixFragment
import app.dorvilix.InchargeMapFragment
import app.dorvilix.MoreFragment
import app.fenvovio.QuickStartFragment
import app.schedule.ui.MyChargingStationsFragment
import com.eltetix.laadpalen.AppMain
import com.eltetix.laadpalen.BackendStandInTest
import com.eltetix.laadpalen.OnboardingTermsTest.Companion.open
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsView
import com.google.android.gms.maps.StandInMaps
import com.norratia.feature.favorites.favorite.FavoriteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start's route to the Dashboard, and the screens its tabs open. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : BackendStandInTest() {

    @Test
    fun afterTheTermsTheDashboardOpensAndEachTabShowsItsScreen() {
        AppConfig(RuntimeEnvironment.getApplication()).setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        val terms = open<Activity>(AppMain.nextScreen(AppMain.launch(), 10_000))
        terms.findViewById<View>(R.id.title_text)!!.performClick()
        val dashboard = open<DashboardActivity>(shadowOf(terms).nextStartedActivity)
        val fragments = dashboard.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.mapContainer) is InchargeMapFragment)
        // The tabs in their order (Map, Sessions, Sessions V2, Charge, Favourites, More, My stations); Map shows no screen over
        // the map. The station tab bar flag of the remote configuration brings the second Sessions tab and My stations.
        val bar = dashboard.findViewById<ViewGroup>(R.id.bottom_navigation)!!
        assertEquals(listOf(0, 2, 3, 4, 5, 6), (0 until bar.childCount).filter { bar.getChildAt(it).visibility == View.VISIBLE })
        val screens = listOf(null, DorviLixFragment::class, DorviLixFragment::class, QuickStartFragment::class,
            FavoriteFragment::class, MoreFragment::class, MyChargingStationsFragment::class)
        for (tab in listOf(2, 3, 4, 6, 5)) {
            bar.getChildAt(tab).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(screens[tab], fragments.findFragmentById(R.id.fragment_container)?.let { it::class })
        }
        // A tab's screen hides the map beneath it; with no session running the Sessions tab shows no session card.
        val map = fragments.findFragmentById(R.id.mapContainer)!!.requireView()
        assertEquals(View.INVISIBLE, map.visibility)
        bar.getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.started_session_view)!!.visibility)
        bar.getChildAt(5).performClick()
        ShadowLooper.idleMainLooper()
        // More's entries open over More, with Back to it; the map stays beneath.
        dashboard.findViewById<View>(R.id.more_section1)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is app.dorvilix.FaqFragment)
        assertTrue(fragments.findFragmentById(R.id.mapContainer) is InchargeMapFragment)
        dashboard.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is MoreFragment)
        bar.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, fragments.findFragmentById(R.id.fragment_container))
        assertEquals(View.VISIBLE, map.visibility)
    }

    @Test
    fun aChargingPointIntentOpensThePointOnTheMap() {
        StandInMaps.install()
        // A notification's intent: its action reaches the Dashboard through the manifest.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("OPEN_CHARGING_POINT").setPackage(app.packageName)
            .putExtra("chargingPointUUID", "F2A5DF74-EDC7-4C4C-B9B3-858F195D8834")
        intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val dashboard = open<DashboardActivity>(intent)
        val details = dashboard.requireViewById<ChargingPointDetailsView>(ViewIds.detailsView)
        fun texts(view: View): List<String> = when (view) {
            is android.widget.TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        repeat(300) { if (!("DMO-50012" in texts(details) && details.isShown)) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertTrue(texts(details).toString(), "DMO-50012" in texts(details) && details.isShown)
    }
}
