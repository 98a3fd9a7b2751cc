package app.schedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.core.ColorIds
import app.core.DrawableRes
import app.core.LayoutIds2
import app.core.StringRes
import app.core.ViewIds
import com.drarorio.domain.model.WeekDay
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationsSelectDayBinding
import com.eltetix.laadpalen.viewmodel.MyChargingStationEditScheduleViewModel
import com.eltetix.laadpalen.viewmodel.WeekSchedule
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat

/**
 * WeekDaySelectFragment allows the user to select a day of the week.
 * It displays a list of days and binds the selected day to a ViewModel.
 * It also reflects the schedule state of each day from the ViewModel.
 */
@AndroidEntryPoint
class WeekDaySelectFragment : Fragment() {

    /** ViewBinding instance for this fragment */
    private val binding by viewBinding(FragmentMyChargingStationsSelectDayBinding::bind)

    /**
     * Shared ViewModel scoped to the parent activity.
     */
    private val viewModel: MyChargingStationEditScheduleViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated here so the binding delegate binds the existing view later.
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(LayoutIds2.fragment_my_charging_stations_select_day, container, false)
    }

    /**
     * Called after the fragment view is created.
     * - Retrieves the selected day from arguments
     * - Updates the ViewModel with the current selection
     * - Initializes the RecyclerView with a DayAdapter
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read selected day from fragment arguments and update ViewModel
        arguments?.getString("SELECTED_DAY")?.let {
            // Applied only when the argument is present. Otherwise the activity-scoped ViewModel
            // keeps whatever day it already holds.
            viewModel.selectWeekDay(it)
        }

        binding.dayList.adapter = DayAdapter()
    }

    /**
     * RecyclerView adapter that displays all weekdays as selectable buttons.
     * Each day is bound to a DayViewHolder.
     */
    private inner class DayAdapter : RecyclerView.Adapter<DayViewHolder>() {

        /**
         * List of all weekdays as enum values.
         * Used as data source for the RecyclerView.
         */
        private val days = WeekDay.entries

        /**
         * Creates and returns a new DayViewHolder by inflating the layout for each item.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(LayoutIds2.item_select_day, parent, false)
            return DayViewHolder(view)
        }

        /**
         * Returns the total number of days to be displayed (always 7).
         */
        override fun getItemCount() = days.size

        /**
         * Binds a day from the list to the given DayViewHolder.
         */
        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            // Positions map directly onto WeekDay.entries, so the rows follow enum declaration
            // order.
            holder.bind(days[position])
        }
    }

    /**
     * ViewHolder that represents a single day of the week in the RecyclerView.
     * Binds the day label and ensures the button reacts to user input and ViewModel updates.
     *
     * @param itemView The root view inflated for a day button item.
     */
    private inner class DayViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /** Button representing the day of the week, styled by whether the schedule is enabled on that day. */
        val dayButton = itemView.findViewById<Button>(ViewIds.day_button)!!

        /** Day currently shown by this holder; updated on every bind. */
        private var boundDay: WeekDay? = null

        init {
            // One observer per holder, tied to the view lifecycle; it styles whichever day is bound
            viewModel.getWeekDays().observe(viewLifecycleOwner) { schedule ->
                boundDay?.let { updateButtonStyle(schedule, it) }
            }
        }

        /**
         * Called from onBindViewHolder.
         * Sets up the button and observes the ViewModel's schedule.
         */
        fun bind(weekDay: WeekDay) {
            // Set click listener and day label
            dayButton.setOnClickListener { viewModel.selectWeekDay(weekDay.weekDay) }
            // The listener and label are set again on every bind because holders are recycled
            // across days. This keeps a reused button from selecting the day it showed before.
            dayButton.text = getDayLabel(weekDay)

            // Remember the day for the holder's observer and apply the current schedule now
            boundDay = weekDay
            viewModel.getWeekDays().value?.let { schedule ->
                updateButtonStyle(schedule, weekDay)
            }
        }

        /**
         * Returns the label for the given day, built from its translated name.
         */
        private fun getDayLabel(day: WeekDay): String {
            // The when is exhaustive over WeekDay, so a new enum entry will not compile until it
            // gets a label here.
            val res = when (day) {
                WeekDay.MONDAY -> getString(StringRes.monday) // Monday
                WeekDay.TUESDAY -> getString(StringRes.tuesday) // Tuesday
                WeekDay.WEDNESDAY -> getString(StringRes.wednesday) // Wednesday
                WeekDay.THURSDAY -> getString(StringRes.thursday) // Thursday
                WeekDay.FRIDAY -> getString(StringRes.friday) // Friday
                WeekDay.SATURDAY -> getString(StringRes.saturday) // Saturday
                WeekDay.SUNDAY -> getString(StringRes.sunday) // Sunday
            }
            return res.trim()
        }

        /**
         * Applies visual styles to the button based on its selection state.
         */
        private fun applyStyle(color: Int, backGroundRes: Int) {
            // The color is a resource id resolved against the current context. requireContext
            // throws if the fragment is no longer attached when an update arrives.
            dayButton.setTextColor(ContextCompat.getColor(requireContext(), color))
            dayButton.setBackgroundResource(backGroundRes)
        }

        /**
         * Updates the button's style based on whether the schedule is enabled on the day.
         */
        private fun updateButtonStyle(schedule: WeekSchedule, day: WeekDay) {
            // Both branches use the same text color, so only the background drawable distinguishes
            // enabled days from disabled ones.
            if (schedule.isEnabledOn(day)) {
                applyStyle(ColorIds.day_button_text, DrawableRes.bg_day_button_enabled)
            } else {
                applyStyle(ColorIds.day_button_text, DrawableRes.bg_day_button_disabled)
            }
        }
    }
}
