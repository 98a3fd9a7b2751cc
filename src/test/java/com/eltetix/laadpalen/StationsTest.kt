package com.eltetix.laadpalen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import app.schedule.ui.ChargePlanFragment
import app.schedule.ui.ChargingScheduleFragment
import app.schedule.ui.MyChargingStationEditScheduleFragment
import app.schedule.ui.MyChargingStationsFragment
import app.schedule.ui.PriceOptimizedChargingFragment
import app.schedule.ui.StationFragment
import com.eltetix.laadpalen.ui.activity.BuyChargingStationActivity
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import com.eltetix.laadpalen.ui.activity.HiltTestActivity
import com.eltetix.laadpalen.ui.activity.MyStationsAutostartActivity
import com.eltetix.laadpalen.ui.activity.MyStationsPriceOptimizedChargingActivity
import com.eltetix.laadpalen.ui.activity.MyStationsScheduleRulesEditorActivity
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The user's own charging stations (J13) against the backend stand-in, with the seed account logged in. */
@RunWith(RobolectricTestRunner::class)
class StationsTest : BackendStandInTest() {

    private val station = "HOME-STATION-1"

    @Before
    fun registerAndLogIn() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val config = AppConfig(RuntimeEnvironment.getApplication())
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        config.setFlag(AppConfig.FlagKey.SESSION_ACTIVE, true)
        AppMain.nextScreen(AppMain.launch(), 10_000)
        server.state().login(config.getString(AppConfig.StringKey.DEVICE_ID), "test.user@example.com")
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(condition())
    }

    private fun stations(): Pair<FragmentActivity, MyChargingStationsFragment> {
        val fragment = MyChargingStationsFragment().apply { arguments = Bundle().apply { putString("FLAVOR", "nuon") } }
        val activity = host(fragment)
        waitFor { fragment.childFragmentManager.fragments.any { it is StationFragment && it.view != null } }
        return activity to fragment
    }

    @Test
    fun theStationShowsWithItsConnectorsStatuses() {
        val (_, fragment) = stations()
        val page = fragment.childFragmentManager.fragments.first { it is StationFragment }.requireView()
        assertEquals(station, page.requireViewById<TextView>(R.id.station_title).text)
        assertEquals("Charging", page.requireViewById<TextView>(R.id.station_left_text).text)
        assertEquals("Available", page.requireViewById<TextView>(R.id.station_right_text).text)
    }

    @Test
    fun aConnectorThatStartsChargingShowsSoOnTheOpenPage() {
        val (_, fragment) = stations()
        // A car plugs in at the second connector; the screen polls the statuses every 5 s.
        val state = server.state()
        val account = state.javaClass.getDeclaredMethod("account", String::class.java).apply { isAccessible = true }.invoke(state, "test.user@example.com")
        @Suppress("UNCHECKED_CAST")
        val stations = account.javaClass.getDeclaredField("stations").apply { isAccessible = true }.get(account) as List<com.google.gson.JsonObject>
        synchronized(state) {
            stations.first { it["name"].asString == station }["connectors"].asJsonArray[1].asJsonObject.addProperty("status", "CHARGING")
        }
        waitFor {
            fragment.childFragmentManager.fragments.any { it is StationFragment && it.view?.findViewById<TextView>(R.id.station_right_text)?.text == "Charging" }
        }
    }

    @Test
    fun aDaysScheduleRuleIsKeptAfterARestart() {
        // The rules editor for Monday from the station's schedule, as MyChargingStationEditScheduleFragment opens it.
        val schedule = com.drarorio.domain.model.Schedule.empty()
        val monday = schedule.dayRules.first()
        val editor = open(Intent(RuntimeEnvironment.getApplication(), MyStationsScheduleRulesEditorActivity::class.java)
            .putExtra("SELECTED_DAY_RULE", monday).putExtra("CURRENT_SCHEDULE", schedule).putExtra("STATION_NAME", station),
            MyStationsScheduleRulesEditorActivity::class.java)
        ShadowLooper.idleMainLooper()
        val rules = editor.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it is ChargingScheduleFragment }.requireView()
            .requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.schedule_rules_list).getChildAt(0)
        rules.requireViewById<TextView>(R.id.start_hour).text = "22:00"
        rules.requireViewById<TextView>(R.id.end_hour).text = "06:00"
        editor.requireViewById<View>(R.id.save_button).performClick()
        waitFor { editor.isFinishing }
        // A new schedule screen reads the week back from the stand-in.
        val restarted = MyChargingStationEditScheduleFragment().apply { arguments = Bundle().apply { putString("STATION_NAME", station) } }
        host(restarted)
        waitFor { restarted.view?.let { laidOut(it); textOf(it).let { t -> "Monday" in t && "22:00 to 06:00 (next day)" in t } } == true }
    }

    @Test
    fun priceOptimisedChargingIsSwitchedOnThroughTheWizard() {
        val wizard = open(MyStationsPriceOptimizedChargingActivity.createIntent(RuntimeEnvironment.getApplication(), station),
            MyStationsPriceOptimizedChargingActivity::class.java)
        ShadowLooper.idleMainLooper()
        click(wizard, R.id.btn_next)
        wizard.requireViewById<TextView>(R.id.battery_capacity_input).text = "60"
        click(wizard, R.id.battery_capacity_next)
        wizard.requireViewById<com.eltetix.laadpalen.android.ui.components.DiscreteSeekBarRangedView>(R.id.volume_seek_bar).apply {
            setSelectedMinValue(20f)
            setSelectedMaxValue(80f)
        }
        click(wizard, R.id.volume_button)
        click(wizard, R.id.day_button)
        wizard.requireViewById<TextView>(R.id.tv_end_time).text = "07:00"
        click(wizard, R.id.btn_save)
        waitFor { server.state().requests().contains("PUT api/steered-charging/schedule-stations/$station/price-optimized/configuration") }
        val block = PriceOptimizedChargingFragment.newInstance(station)
        host(block)
        waitFor { block.view?.findViewById<View>(R.id.cs_configured_state_container)?.visibility == View.VISIBLE }
        assertTrue(block.requireView().requireViewById<View>(R.id.sw_price_optimized_charging).let { it as android.widget.Checkable }.isChecked)
    }

    @Test
    fun autostartIsSetWithTheAccountsChargeCard() {
        val autostart = open(Intent(RuntimeEnvironment.getApplication(), MyStationsAutostartActivity::class.java)
            .putExtra("STATION_NAME", station), MyStationsAutostartActivity::class.java)
        val cards = autostart.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_autostart_details_cards)
        waitFor { cards.childCount == 1 }
        cards.getChildAt(0).performClick()
        autostart.requireViewById<View>(R.id.btn_autostart_confirm).performClick()
        waitFor { autostart.isFinishing }
        assertEquals(station, shadowOf(autostart).resultIntent.getStringExtra("STATION_NAME"))
        val (_, fragment) = stations()
        assertTrue(fragment.requireView().requireViewById<View>(R.id.autostart_switch).let { it as android.widget.Checkable }.isChecked)
    }

    @Test
    fun aHomeChargerIsBoughtFromTheShopOfTheChosenCountry() {
        val (activity, fragment) = stations()
        fragment.requireView().requireViewById<View>(R.id.stations_second_button).performClick()
        val buy = open(shadowOf(activity).nextStartedActivity, BuyChargingStationActivity::class.java)
        ShadowLooper.idleMainLooper()
        val countries = buy.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.buy_station_list)
        assertEquals(3, countries.adapter!!.itemCount)
        countries.getChildAt(1).performClick()
        assertEquals("https://www.eltetix.com/nuon/de/home-charger", shadowOf(buy).nextStartedActivity.dataString)
    }

    @Test
    fun theChargePlanOfAChargingConnectorIsDrawn() {
        val plan = ChargePlanFragment.newInstance(station, 1, null, "CHARGING")
        host(plan)
        val chart = plan.requireView().requireViewById<LineChart>(R.id.charge_plan_charge_chart)
        waitFor { chart.data.getDataSetByIndex(1).entryCount > 0 && plan.requireView().requireViewById<TextView>(R.id.charge_plan_time_text).text.endsWith("kWh") }
        // The plan's gaps are filled with a point every 18 dp of the laid-out chart: fewer points than it has pixels.
        assertTrue(chart.data.getDataSetByIndex(1).entryCount < chart.width)
    }

    @Test
    fun aConnectorOpensItsChargePlanOverTheDashboard() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // My stations' tab (the station tab bar of the remote configuration); its page's charging connector opens its plan.
        dashboard.requireViewById<android.view.ViewGroup>(R.id.bottom_navigation).getChildAt(6).performClick()
        waitFor { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)?.childFragmentManager?.fragments?.any { it is StationFragment && it.view != null } == true }
        dashboard.requireViewById<View>(R.id.station_left_view).performClick()
        waitFor { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view?.findViewById<View>(R.id.charge_plan_energy_text) != null }
        val plan = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        assertEquals(station, plan.requireViewById<TextView>(R.id.charge_plan_energy_text).text)
        assertEquals("Charging", plan.requireViewById<TextView>(R.id.charge_plan_cost_text).text)
    }

    private fun click(activity: Activity, id: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.requireViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun laidOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun textOf(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { textOf(view.getChildAt(it)) }
        else -> ""
    }
}
