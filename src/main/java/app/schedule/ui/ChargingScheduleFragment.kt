/*
 * Shows and edits the hour rules of one day in a list. The fragment loads the DayRule passed in
 * its arguments into a view model shared with the activity. The adapter and its rows read the
 * rules straight from that view model by position, so every change to the view model's list must
 * be followed by the matching adapter notify call. Each row writes hour edits back through text
 * watchers, which are switched off while code fills the fields.
 */
package app.schedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds2
import app.core.StringRes
import app.core.ViewIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drarorio.domain.model.DayRule
import com.drarorio.domain.model.ScheduleRule
import com.eltetix.laadpalen.viewmodel.MyChargingStationEditScheduleViewModel
import java.util.Calendar

class ChargingScheduleFragment : BaseFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity see the same rules and
     * edits.
     */
    private val viewModel by activityViewModels<MyChargingStationEditScheduleViewModel>()
    /**
     * Bound to the view returned by onCreateView through ScheduleBinder.
     */
    private val binding by viewBinding(ScheduleBinder)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  = inflater.inflate(
        LayoutIds2.fragment_my_charging_stations_schedule_rule_hours_selector, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scheduleRulesList.adapter = RuleAdapter()
        (requireArguments().getSerializable("SELECTED_DAY_RULE") as? DayRule)?.also {
            viewModel.loadDayRules(it)
        }
        // The adapter reads viewModel.getRules() directly, so it must be told the whole list changed
        // after loading.
        binding.scheduleRulesList.adapter?.notifyDataSetChanged()
        binding.scheduleRulesList.scrollToPosition(viewModel.getRules().size - 1)
        binding.addRuleButton.setOnClickListener {
            // Only one empty rule may exist at a time
            val alreadyEmpty = viewModel.getRules().any { it.isEmpty() }
            if (!alreadyEmpty) addRule()
        }
    }

    private fun addRule() {
        // The notify index assumes the view model appends the new rule at the end. With 3 rules
        // before the call, the size becomes 4, so row 3 is inserted and scrolled to.
        viewModel.addRule()
        binding.scheduleRulesList.adapter?.notifyItemInserted(viewModel.getRules().size - 1)
        binding.scheduleRulesList.scrollToPosition(viewModel.getRules().size - 1)
        binding.scheduleRulesList.invalidate()
    }

    private inner class RuleAdapter : RecyclerView.Adapter<ScheduleRuleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleRuleViewHolder {
            return ScheduleRuleViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds2.item_schedule_rule_hours, parent, false)
            )
        }

        /**
         * The count is read live from the view model. It stays consistent with the rows only while
         * each list change is reported with a notify call.
         */
        override fun getItemCount(): Int = viewModel.getRules().size

        /**
         * The holder looks up its rule by layoutPosition, not by the position argument.
         */
        override fun onBindViewHolder(holder: ScheduleRuleViewHolder, position: Int) = with(holder) {
            showRule()
        }
    }

    private inner class ScheduleRuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both ids must exist in the item layout, or the !! makes holder creation throw.
         */
        private val startText = itemView.findViewById<TextView>(ViewIds.start_hour)!!
        private val endText = itemView.findViewById<TextView>(ViewIds.end_hour)!!

        init {
            // The listeners are set once per holder. Because the rule is looked up by
            // layoutPosition at click time, a recycled row edits the rule it currently shows.
            startText.setOnClickListener { pickHour(startText, viewModel.getRules()[layoutPosition].startHour) }
            endText.setOnClickListener { pickHour(endText, viewModel.getRules()[layoutPosition].endHour) }
            // These watchers also fire when pickHour sets the text, and that is how a picked hour
            // reaches the view model.
            startText.doAfterTextChanged { saveStartHour() }
            endText.doAfterTextChanged { saveEndHour() }
            itemView.findViewById<ImageButton>(ViewIds.delete_button)!!.setOnClickListener { deleteRule() }
        }

        private fun currentHour(): Int = Calendar.getInstance()[Calendar.HOUR_OF_DAY]

        // Turned off while the fields are filled in from code, so the text watchers don't write back
        private var watchersEnabled = true

        /**
         * After storing the end hour, the field is rewritten only when the rule now ends on the
         * next day, so that the next-day suffix appears.
         */
        private fun saveEndHour() {
            if (!watchersEnabled) return
            viewModel.updateEndHour(layoutPosition, endText.text.toString())
            if (viewModel.getRules()[layoutPosition].isEndingNextDay()) {
                refreshEndTime()
            }
        }

        /**
         * A new start hour can change whether the end falls on the next day, so the end field is
         * always reformatted.
         */
        private fun saveStartHour() {
            if (!watchersEnabled) return
            viewModel.updateStartHour(layoutPosition, startText.text.toString())
            refreshEndTime()
        }

        /**
         * The watchers are disabled around the assignments, so filling the fields from the model
         * does not save the same values back.
         */
        internal fun showRule() {
            watchersEnabled = false
            startText.text = formatTime(viewModel.getRules()[layoutPosition].startHour, false)
            endText.text = formatTime(
                viewModel.getRules()[layoutPosition].endHour,
                viewModel.getRules()[layoutPosition].isEndingNextDay()
            )
            watchersEnabled = true
        }

        /**
         * A null hour gives an empty field. Otherwise the display format is used, with the
         * next-day suffix when isNextDay is true.
         */
        private fun formatTime(time: Int?, isNextDay: Boolean): String {
            return if (time == null) {
                ""
            } else {
                ScheduleRule.formatToDisplay(time) + nextDaySuffixIf(isNextDay)
            }
        }

        private fun nextDaySuffixIf(isNextDay: Boolean): String {
            return if (isNextDay) nextDaySuffix() else ""
        }

        private fun nextDaySuffix() = " (${getString(StringRes.next_day)})"

        private fun deleteRule() {
            // The last remaining rule cannot be deleted, so this button never leaves the list
            // empty.
            if (viewModel.hasSingleRule()) return
            viewModel.removeRule(layoutPosition)
            binding.scheduleRulesList.adapter?.notifyItemRemoved(layoutPosition)
            binding.scheduleRulesList.scrollToPosition(viewModel.getRules().size)
        }

        private fun pickHour(view: TextView, defaultHour: Int?) {
            // The picker starts at the rule's stored hour or, if there is none, at the device's
            // current hour of day.
            HourPickerDialog.show(parentFragmentManager, defaultHour ?: currentHour()) {
                // Only the text is set here. The text watcher on the field then saves the hour.
                view.text = ScheduleRule.formatToDisplay(it)
            }
        }

        /**
         * The watchers are turned off so that this rewrite does not call saveEndHour again.
         */
        private fun refreshEndTime() {
            watchersEnabled = false
            endText.text = formatTime(
                viewModel.getRules()[layoutPosition].endHour,
                viewModel.getRules()[layoutPosition].isEndingNextDay()
            )
            watchersEnabled = true
        }
    }
}
