/*
 * Shows one charging station's weekly schedule as a list of days, and each day row holds its own
 * nested list of hour rules. On view creation it reads STATION_NAME from the arguments and loads
 * that station's schedule into the edit view model. It then rebuilds the day list each time the
 * schedule live data emits. A day row opens the rules editor activity with the day, the whole
 * current schedule and the station name. onActivityResult stores the schedule that comes back and
 * calls toggleSchedule with the returned station name on the shared schedule view model.
 */
package app.schedule.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.DrawableRes
import app.core.LayoutIds2
import app.core.StringRes
import app.core.ViewIds
import com.drarorio.domain.enums.ActivityRequestCode
import com.drarorio.domain.model.DayRule
import com.drarorio.domain.model.Schedule
import com.drarorio.domain.model.ScheduleRule
import com.drarorio.domain.model.WeekDay
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationEditScheduleBinding
import com.eltetix.laadpalen.ui.activity.MyStationsScheduleRulesEditorActivity
import com.eltetix.laadpalen.viewmodel.MyChargingStationEditScheduleViewModel
import com.eltetix.laadpalen.viewmodel.MyChargingStationScheduleViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions3.getStatusBarHeight
import java.io.Serializable

class MyChargingStationEditScheduleFragment : BaseScheduleFragment() {
    //region view model
    private val binding: FragmentMyChargingStationEditScheduleBinding by viewBinding(
        FragmentMyChargingStationEditScheduleBinding::bind
    )
    /**
     * Both view models are scoped to the host activity, so the schedule loaded and edited here is
     * the same instance that other fragments of that activity see.
     */
    private val editViewModel: MyChargingStationEditScheduleViewModel by activityViewModels()
    private val scheduleViewModel: MyChargingStationScheduleViewModel by activityViewModels()
    //endregion

    //region lifecycle methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top padding equals the status bar height, so the content starts below the status bar
        // rather than under it.
        binding.d.setPadding(
            0,
            requireActivity().getStatusBarHeight(),
            0,
            0
        )
        binding.b.setOnClickListener {
            onBackClick(it)
        }
        val arguments = arguments
        // The !! throws a NullPointerException when the fragment was created without a
        // STATION_NAME argument, before any loading happens.
        val stationName = arguments?.getString("STATION_NAME")!!
        editViewModel.loadSchedule(stationName)
        // Each emission builds a new DaysAdapter, so the whole day list rebinds rather than single
        // rows. The observer follows the view lifecycle and stops when the view is destroyed.
        editViewModel.getScheduleLiveData().observe(
            viewLifecycleOwner,
            { schedule ->
                val adapter = DaysAdapter(schedule.dayRules)
                binding.e.adapter = adapter
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code sent by onEditRuleClick is handled, compared by enum ordinal, and
        // only when data is present. A missing SCHEDULE_KEY extra makes the cast throw.
        if (requestCode == ActivityRequestCode.EDIT_RULES_PER_DAY.ordinal && data != null) {
            editViewModel.setSchedule(
                data.getSerializableExtra(
                    "SCHEDULE_KEY"
                ) as Schedule
            )
            // The station name comes from the result data rather than from the fragment arguments,
            // and the !! throws if that extra is absent.
            scheduleViewModel.toggleSchedule(
                data.getStringExtra(
                    "STATION_NAME"
                )!!
            )
        }
        // super runs after handling, so other results still reach the default handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated here, and the viewBinding delegate later binds to this inflated
        // view when binding is first read.
        return inflater.inflate(LayoutIds2.r0, container, false)
    }
    //endregion

    //region onclick
    private fun onBackClick(itemView: View) {
        // Goes back through the activity, exactly as the system back action would.
        requireActivity().onBackPressed()
    }
    //endregion

    //region rules adapter
    inner class DaysAdapter(private val dayRuleDays: List<DayRule>) :
        RecyclerView.Adapter<DayViewHolder>() {

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            // Rows map one to one to the dayRules list, in its given order.
            holder.bind(dayRuleDays[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val view =
                LayoutInflater.from(context).inflate(
                    LayoutIds2.s0,
                    parent,
                    false
                )
            return DayViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dayRuleDays.size
        }
    }

    /**
     * Looks up the child views once, when the holder is created. Each !! throws at that point if
     * the inflated row layout lacks the id.
     */
    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //region views
        private val dayText = itemView.findViewById<TextView>(ViewIds.X8)!!
        private val rulesList = itemView.findViewById<RecyclerView>(ViewIds.V6)!!
        private val emptyText = itemView.findViewById<TextView>(ViewIds.jc)!!
        private val expandButton = itemView.findViewById<ImageButton>(ViewIds.x1)!!
        private val addButton = itemView.findViewById<ImageButton>(ViewIds.y1)!!
        //endregion

        //region rule onclick
        private fun onExpandClick(dayRule: DayRule, view: View) {
            // A click on the expand button ends here and removes all rules for this day. Any new
            // schedule that the live data then emits rebuilds the list through the observer in
            // onViewCreated.
            removeDay(dayRule)
        }

        fun removeDay(rule: DayRule) {
            // A DayRule with a null day changes nothing.
            rule.day?.let { day -> editViewModel.removeDayRules(day) }
        }


        private fun onEditRuleClick(dayRule: DayRule, view: View) {
            val intent =
                Intent(context, MyStationsScheduleRulesEditorActivity::class.java).apply {
                    putExtra("SELECTED_DAY_RULE", dayRule)
                    putExtra(
                        "CURRENT_SCHEDULE",
                        editViewModel.getScheduleLiveData().value!! as Serializable
                    )
                    putExtra(
                        "STATION_NAME",
                        requireArguments().getString("STATION_NAME")!!
                    )
                }
            // This is the fragment's startActivityForResult, so the editor's result comes back to
            // this fragment's onActivityResult with the EDIT_RULES_PER_DAY ordinal.
            startActivityForResult(
                intent,
                ActivityRequestCode.EDIT_RULES_PER_DAY.ordinal
            )
        }
        //endregion

        /**
         * Get the day name based on the day
         */
        fun dayName(day: String): String {
            // The day string is compared with each WeekDay value, and a match returns that day's
            // localized string. Any unmatched value, such as a misspelled day, yields the literal
            // unknown_day.
            return when (day) {
                WeekDay.monday() -> getString(StringRes.X0)
                WeekDay.tuesday() -> getString(StringRes.G3)
                WeekDay.wednesday() -> getString(StringRes.O3)
                WeekDay.thursday() -> getString(StringRes.C3)
                WeekDay.friday() -> getString(StringRes.s0)
                WeekDay.saturday() -> getString(StringRes.K2)
                WeekDay.sunday() -> getString(StringRes.t3)
                else -> "unknown_day"
            }
        }

        /**
         * Bind the day rule to the view
         * @param dayRule
         */
        fun bind(dayRule: DayRule) {
            //region set day text
            dayText.text = dayRule.day?.let { dayName(it) }
            //endregion

            //region hide this view for sunday
            if (dayRule.day == WeekDay.sunday()) {
                // The view is hidden only in the Sunday row. Every other day sets it visible
                // again, because a recycled holder may still be hidden from a Sunday it showed
                // before.
                itemView.findViewById<View>(ViewIds.fe)!!.visibility = View.GONE
            } else {
                itemView.findViewById<View>(ViewIds.fe)!!.visibility = View.VISIBLE
            }
            //endregion

            //region if no rules present then hide list and show empty text
            if (dayRule.rules.isEmpty()) {
                // With no rules the list collapses to the empty text, and the expand button gets
                // its icon with no click listener.
                emptyText.visibility = View.VISIBLE
                rulesList.visibility = View.GONE
                expandButton.setImageResource(DrawableRes.e0)
                // The listener is cleared so that a holder recycled from a day with rules does not
                // keep removing that earlier day.
                expandButton.setOnClickListener(null)
                //endregion
            } else {
                //region if there are rules then show list and hide empty text
                rulesList.visibility = View.VISIBLE
                emptyText.visibility = View.GONE
                //endregion

                //region set rules adapter and setup for expand button
                rulesList.adapter = DayRulesAdapter(dayRule.rules)
                // The listener captures this bind's dayRule, so a recycled holder acts on the day
                // it currently shows.
                expandButton.setOnClickListener { view ->
                    onExpandClick(
                        dayRule,
                        view
                    )
                }
                //endregion
            }

            //region set add rule button onclick
            addButton.setOnClickListener { view -> onEditRuleClick(dayRule, view) }
            //endregion
        }
    }

    /**
     * Fills one day's nested list, one row for each ScheduleRule in list order.
     */
    inner class DayRulesAdapter(private val dayRuleDays: List<ScheduleRule>) :
        RecyclerView.Adapter<RuleViewHolder>() {

        override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
            holder.bindRule(dayRuleDays[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
            // The row is inflated with attachToRoot false and attached by the nested RecyclerView.
            val view =
                LayoutInflater.from(context).inflate(
                    LayoutIds2.q0,
                    parent,
                    false
                )
            return RuleViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dayRuleDays.size
        }
    }

    /**
     * Holds a single text view, and bindRule writes the whole rule into it as one line.
     */
    inner class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //region init view
        private val ruleText: TextView = itemView.findViewById<TextView>(ViewIds.pc)!!
        //endregion

        /**
         * Bind the given rule to the view
         * @param rule A day rule data
         */
        fun bindRule(rule: ScheduleRule) {
            //region set start and end time
            val start = rule.startHour?.let {
                // The hour is converted with toInt before formatting, and a null startHour leaves
                // the start part blank.
                ScheduleRule.formatToDisplay(it.toInt())
            } ?: ""

            // A null endHour leaves the end part blank. The final text is the start, a space, the
            // separator string, a space, the end, and a parenthesised marker only when
            // isEndingNextDay is true. For example, a rule that ends the next day reads start,
            // separator, end, then the marker in parentheses.
            val end = rule.endHour?.let {
                ScheduleRule.formatToDisplay(it.toInt())
            } ?: ""
            //endregion

            //region check if is next day
            val isNextDay = if (rule.isEndingNextDay()) " (${getString(StringRes.N2)})" else ""
            //endregion

            //region set rule text
            ruleText.text = "$start ${getString(StringRes.D3)} $end$isNextDay"
            //endregion
        }
    }
    //endregion
}
