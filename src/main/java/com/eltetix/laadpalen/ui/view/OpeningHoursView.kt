/*
 * Renders today's opening hours and an open-now or closed status for a charging point from
 * OpeningTime entries whose openingHours look like "08:00 - 18:00". setTodayOpeningHours checks
 * the day through isOpenOnDay, splits the range for display, and asks isOpenNow, which compares
 * the current time through isCurrentTimeBetween. Tapping the status text opens the detailed hours
 * screen with the list and the computed open flag.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.core.StringRes
import org.apache.commons.lang3.StringUtils
import app.ui.DateLabels
import app.ui.TextStyles
import extensions.visible
import com.eltetix.laadpalen.databinding.ViewOpeningHoursBinding
import com.eltetix.laadpalen.ui.activity.ChargingPointOpeningHoursActivity
import com.norratia.core.model.chargingpoint.OpeningTime
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OpeningHoursView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val binding = ViewOpeningHoursBinding.inflate(LayoutInflater.from(context), this)

    fun isCurrentTimeBetween(startTime: String, endTime: String): Boolean {
        return try {
            val format: DateFormat = SimpleDateFormat("HH:mm")
            val date1 = format.parse(startTime)
            val date2 = format.parse(endTime)
            // Formatting now as HH:mm and parsing it back drops the date, so all three values
            // share one base day and only clock time is compared; both ends are inclusive, so at
            // 18:00 the range 08:00 - 18:00 still counts as open.
            val now = format.parse(format.format(Date()))
            now >= date1 && now <= date2
        } catch (e: IndexOutOfBoundsException) {
            false
        } catch (e: ParseException) {
            false
        }
    }

    fun isOpenNow(openingTime: String): Boolean {
        // For "08:00 - 18:00" this gives "08:00" and, on the next line, "18:00"; the same split is
        // repeated for display in setTodayOpeningHours.
        val startDate = StringUtils.substringBefore(openingTime, " -")
        val end = StringUtils.substringAfter(openingTime, "- ")
        return isCurrentTimeBetween(startDate, end)
    }

    fun isOpenOnDay(openingTimes: MutableList<OpeningTime>?, day: String): Boolean? {
        val upperCaseDay = day.uppercase(Locale.getDefault())
        // Returns null rather than false for a missing list; the caller treats only true as open
        // today.
        return if (openingTimes == null) {
            null
        } else {
            openingTimes.any { it.name == upperCaseDay }
        }
    }

    fun setTodayOpeningHours(openingTimes: MutableList<OpeningTime>?) {
        // Stays true only when today has an entry and the current time falls inside it; it is
        // handed to the details screen.
        var isOpened = true
        val openingTime: OpeningTime?
        if (isOpenOnDay(openingTimes, DateLabels.currentDayName()) == true) {
            openingTime = openingTimes?.firstOrNull { it.name == DateLabels.currentDayName() }
            binding.tvOpeningHours.text = context.getString(StringRes.openingHoursRange,
                openingTime?.openingHours?.let { StringUtils.substringBefore(it, " -") },
                openingTime?.openingHours?.let { StringUtils.substringAfter(it, "- ") })
            if (openingTime?.openingHours?.let { isOpenNow(it) } == true) {
                TextStyles.setPrimaryTextColor(binding.tvOpeningHoursDetails)
                binding.tvOpeningHoursDetails.text = context.getString(StringRes.openNow)
            } else {
                TextStyles.setHintTextColor(binding.tvOpeningHoursDetails)
                binding.tvOpeningHoursDetails.text = context.getString(StringRes.closed)
                isOpened = false
            }
        } else {
            binding.tvOpeningHours.text = context.getString(StringRes.closedToday)
            binding.tvOpeningHoursDetails.text = context.getString(StringRes.closed)
            TextStyles.setHintTextColor(binding.tvOpeningHoursDetails)
            isOpened = false
        }
        binding.tvOpeningHours.visible()
        binding.tvOpeningHoursDetails.visible()

        fun onOpeningHoursDetailsClicked(view: View) {
            ChargingPointOpeningHoursActivity.start(context, openingTimes, isOpened)
        }

        // Each call installs a new listener, replacing the earlier one, so a click carries the
        // latest list and flag.
        binding.tvOpeningHoursDetails.setOnClickListener { onOpeningHoursDetailsClicked(it) }
    }


}
