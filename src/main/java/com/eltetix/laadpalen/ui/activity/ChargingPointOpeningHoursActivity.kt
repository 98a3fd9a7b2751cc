/*
 * Bottom-sheet activity that lists a charging point's opening times for each weekday and says
 * whether it is open today. start packs the list and the boolean into the intent, and onCreate
 * reads both back. It sets the open-today line through alwaysOpen, then calls show once per
 * weekday. show uses id to find the OpeningTime whose name equals the upper-cased day string, and
 * writes that entry's openingHours or the closed text.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import app.core.StringRes
import com.drarorio.domain.model.WeekDay
import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity
import com.eltetix.laadpalen.databinding.ActivityChargingPointOpeningHoursBinding
import com.norratia.core.model.chargingpoint.OpeningTime

import java.io.Serializable
import java.util.Locale

class ChargingPointOpeningHoursActivity : AppBottomSheetActivity<ActivityChargingPointOpeningHoursBinding>() {

    companion object {

        fun start(context: Context, openingHours: List<OpeningTime>?, openedToday: Boolean) {
            context.startActivity(
                Intent(context, ChargingPointOpeningHoursActivity::class.java).apply {
                    // The cast selects the Serializable overload of putExtra. A null list passes
                    // through, but a non-null list that is not Serializable throws
                    // ClassCastException here.
                    putExtra("OPENING_HOURS", openingHours as Serializable?)
                    putExtra("OPENED_TODAY", openedToday)
                }
            )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ) = ActivityChargingPointOpeningHoursBinding.inflate(inflater, container, attachToRoot)

    fun id(list: List<OpeningTime>?, day: String): OpeningTime? {
        // Example: if the day string is "Monday", upperDay is "MONDAY" and only an entry named
        // exactly that matches. find returns the first match, so later entries with the same name
        // are ignored.
        val upperDay = day.uppercase(Locale.getDefault())
        return list?.find { it.name == upperDay }
    }

    fun show(list: List<OpeningTime>?, day: String, view: TextView) {
        val it = id(list, day)
        if (it != null) {
            setText(view, "${it.openingHours}")
        }
        else {
            setText(view, getString(StringRes.closed))
        }
    }

    fun alwaysOpen() {
        // The default of true means a missing extra shows the open-today text.
        if (intent.getBooleanExtra("OPENED_TODAY", true)) {
            binding.tvOpenedToday.text = getString(StringRes.openToday)
        } else {
            binding.tvOpenedToday.text = getString(StringRes.closed)
        }
    }

    fun setText(view: TextView, text: String) {
        view.text = text
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives a null list, which shows every day as closed.
        val list = intent.getSerializableExtra("OPENING_HOURS") as List<OpeningTime>?
        alwaysOpen()
        show(list, WeekDay.monday(), binding.tvMondayOpeningHour)
        show(list, WeekDay.tuesday(), binding.tvTuesdayOpeningHour)
        show(list, WeekDay.wednesday(), binding.tvWednesdayOpeningHour)
        show(list, WeekDay.thursday(), binding.tvThursdayOpeningHour)
        show(list, WeekDay.friday(), binding.tvFridayOpeningHour)
        show(list, WeekDay.saturday(), binding.tvSaturdayOpeningHour)
        show(list, WeekDay.sunday(), binding.tvSundayOpeningHour)
    }
}
