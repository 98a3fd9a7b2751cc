package com.eltetix.laadpalen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.DateLabels
import com.drarorio.domain.model.WeekDay
import com.drarorio.domain.presenter.PricePrinter
import com.eltetix.laadpalen.ui.activity.ChargingPointDescriptionActivity
import com.eltetix.laadpalen.ui.activity.ChargingPointOpeningHoursActivity
import com.eltetix.laadpalen.ui.activity.ChargingPointPriceComponentDetailsActivity
import com.eltetix.laadpalen.ui.activity.HiltTestActivity
import com.eltetix.laadpalen.ui.view.OpeningHoursView
import com.norratia.core.model.chargingpoint.OpeningTime
import com.norratia.core.model.chargingpoint.PriceComponent
import com.norratia.core.model.chargingpoint.PriceComponentElement
import com.norratia.core.model.chargingpoint.PriceComponentType
import com.norratia.core.model.chargingpoint.PriceComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** J5: a charging point's sheets, opened as their callers open them, show its opening hours, prices and description. */
@RunWith(RobolectricTestRunner::class)
class PointScreensTest {

    private val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()

    private fun <T : Activity> opened(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun openingHoursFromTheDetailsViewShowEachDay() {
        // Days named as the stand-in names them; today open all day, tomorrow closed.
        val today = WeekDay.valueOf(DateLabels.currentDayName())
        val tomorrow = WeekDay.values()[(today.ordinal + 1) % 7]
        val times = WeekDay.values().filter { it != tomorrow }
            .map { OpeningTime(it.name, if (it == today) "00:00 - 23:59" else "08:00 - 18:00") }.toMutableList()
        val view = OpeningHoursView(host, Robolectric.buildAttributeSet().build())
        view.setTodayOpeningHours(times)
        assertEquals("00:00 - 23:59", view.binding.tvOpeningHours.text.toString())
        assertEquals(host.getString(R.string.open_now), view.binding.tvOpeningHoursDetails.text.toString())

        view.binding.tvOpeningHoursDetails.performClick()
        val sheet = opened(ChargingPointOpeningHoursActivity::class.java)
        val days = sheet.binding.run { listOf(tvMondayOpeningHour, tvTuesdayOpeningHour, tvWednesdayOpeningHour,
            tvThursdayOpeningHour, tvFridayOpeningHour, tvSaturdayOpeningHour, tvSundayOpeningHour) }.map { it.text.toString() }
        assertEquals(sheet.getString(R.string.open_today), sheet.binding.tvOpenedToday.text.toString())
        assertEquals("00:00 - 23:59", days[today.ordinal])
        assertEquals(sheet.getString(R.string.closed), days[tomorrow.ordinal])
        assertEquals("08:00 - 18:00", days[(today.ordinal + 2) % 7])

        // Not open today: the view says so and the sheet shows closed.
        view.setTodayOpeningHours(times.filter { it.name != today.name }.toMutableList())
        assertEquals(host.getString(R.string.closed_today), view.binding.tvOpeningHours.text.toString())
        view.binding.tvOpeningHoursDetails.performClick()
        val closed = opened(ChargingPointOpeningHoursActivity::class.java)
        assertEquals(closed.getString(R.string.closed), closed.binding.tvOpenedToday.text.toString())
    }

    @Test
    fun priceComponentsShowEachPrice() {
        // As the stand-in serves a tariff: a fixed and a per-kWh price, valid all day.
        fun component(type: PriceComponentType, price: String) =
            PriceComponent(listOf(PriceComponentElement(BigDecimal(price), null, null, null, null)), type)
        ChargingPointPriceComponentDetailsActivity.start(host, PriceComponents(
            listOf(component(PriceComponentType.FIXED, "0.35"), component(PriceComponentType.KWH, "0.59")), "EUR"))
        val shown = texts(opened(ChargingPointPriceComponentDetailsActivity::class.java).window.decorView)
        for (price in listOf("0.35", "0.59")) {
            val text = PricePrinter.printPriceDecimal("EUR", BigDecimal(price))
            assertTrue("$text in $shown", shown.contains(text))
        }
    }

    @Test
    fun aTimePriceWithOnlyAnEndShowsHowLongItHolds() {
        val element = PriceComponentElement(BigDecimal("0.10"), null, 90, null, null)
        ChargingPointPriceComponentDetailsActivity.start(host, PriceComponents(listOf(PriceComponent(listOf(element), PriceComponentType.TIME)), "EUR"))
        val sheet = opened(ChargingPointPriceComponentDetailsActivity::class.java)
        val shown = texts(sheet.window.decorView)
        assertTrue(shown.toString(), shown.contains(PricePrinter.printPriceDecimal("EUR", BigDecimal("0.10"))))
        val duration = sheet.getString(R.string.minute_valid_duration, "1 hour 30 minutes")
        assertTrue(shown.toString(), shown.any { it.endsWith(duration) })
    }

    @Test
    fun theDescriptionIsShown() {
        ChargingPointDescriptionActivity(host, "Test charging point DMO-50011")
        val sheet = opened(ChargingPointDescriptionActivity::class.java)
        assertEquals("Test charging point DMO-50011", sheet.binding.tvDescription.text.toString())
    }
}
