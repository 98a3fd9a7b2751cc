/*
 * Adapts the generated binding's bind call for the schedule rule hours layout into a
 * View-to-binding function. ChargingScheduleFragment passes this object to its viewBinding
 * delegate.
 */
package app.schedule.ui

import android.view.View
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationsScheduleRuleHoursSelectorBinding

internal object ScheduleBinder : (View) -> FragmentMyChargingStationsScheduleRuleHoursSelectorBinding {
    override fun invoke(view: View): FragmentMyChargingStationsScheduleRuleHoursSelectorBinding =
        bindView(view)

    fun bindView(view: View): FragmentMyChargingStationsScheduleRuleHoursSelectorBinding {
        return FragmentMyChargingStationsScheduleRuleHoursSelectorBinding.bind(view)
    }
}
