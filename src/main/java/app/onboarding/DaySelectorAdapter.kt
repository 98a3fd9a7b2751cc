/*
 * Shows one button per WeekDay value in enum order, labelled with the first letter of the day name
 * and given the primary background when the day is selected. setActiveDays replaces the selection
 * as a whole. A click only reports the day to onDayClick and changes no state here, so the caller
 * must pass an updated set back before the button restyles.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarorio.domain.model.WeekDay
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationDaySelectorItemBinding

internal class DaySelectorAdapter(
    private val clickEnabled: Boolean,
    private val onDayClick: (WeekDay) -> Unit = {}
) : RecyclerView.Adapter<DaySelectorAdapter.DayViewHolder>() {
    
    private val selectedDays = mutableSetOf<WeekDay>()
    
    fun setActiveDays(activeDays: Set<WeekDay>) {
        selectedDays.clear()
        selectedDays.addAll(activeDays)
        // Every row is rebound because any day may have entered or left the set.
        notifyItemRangeChanged(0, itemCount)
    }
    
    inner class DayViewHolder(
        itemView: View,
        private val clickEnabled: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
    
        private val dayView = FragmentMyChargingStationDaySelectorItemBinding.bind(itemView)
            .dayButton
        
        fun bind(weekDay: WeekDay, selected: Boolean) {
            if (clickEnabled) {
                // With clicks disabled no listener is attached, so the buttons do nothing when
                // tapped.
                dayView.setOnClickListener { onDayClick(weekDay) }
            }
            // Only the first letter of the day name is shown
            dayView.text = weekDay.getDayName(dayView.context)
                .take(1)
            applySelectedStyle(selected)
        }
        
        private fun applySelectedStyle(selected: Boolean) {
            val backgroundRes = if (selected) {
                R.drawable.rounded_surface_container_primary_button
            } else {
                R.drawable.rounded_surface_container_secondary_button
            }
            dayView.setBackgroundResource(backgroundRes)
        }
    
    }
    
    // Positions map one to one onto WeekDay.values(), so position 0 is the first declared day.
    override fun getItemCount() = WeekDay.values().size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_my_charging_station_day_selector_item, parent, false)
        return DayViewHolder(view, clickEnabled)
    }
    
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val weekDay = WeekDay.values()[position]
        holder.bind(weekDay, weekDay in selectedDays)
    }
}
