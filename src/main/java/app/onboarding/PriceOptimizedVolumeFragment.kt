/*
 * Onboarding step where the user sets the low and high battery levels for charging. The selector
 * writes both levels into a view model shared with the activity, and LiveData observers on that
 * view model redraw the battery drawing. The selector's range is set once when the view is
 * created. The kWh title is also read only then, so it does not follow later slider changes.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.extensions3.getValueOrDefault
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentPriceOptimizedOnboardingVolumeToChargeBinding
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel

class PriceOptimizedVolumeFragment : BaseFragment() {
    
    /**
     * Scoped to the activity, so values set here survive moving between onboarding steps.
     */
    private val viewModel: PriceOptimizedOnboardingViewModel by activityViewModels()
    
    private val binding by viewBinding(FragmentPriceOptimizedOnboardingVolumeToChargeBinding::bind)
    
    private fun getBatteryCapacity(): Float {
        val value = viewModel.highBatteryLevel().getValueOrDefault(0f)
        // A high level of 0, which is also the fallback passed in, becomes 75; a level of 60 is
        // returned as is.
        return if (value == 0f) DEFAULT_BATTERY_CAPACITY else value
    }
    
    private fun setupViews() {
        // The drawing's capacity is fixed at 100, independent of the range given to the selector.
        binding.chargingCarBatteryView.setBatteryCapacity(100)
        
        binding.volumeSelectorView.apply {
            setRange(
                low = viewModel.lowBatteryLevel().getValueOrDefault(0f),
                high = getBatteryCapacity(),
            )
            setOnLowLevelChangeListener { viewModel.setLowBatteryLevel(it) }
            setOnHighLevelChangeListener { viewModel.setHighBatteryLevel(it) }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_price_optimized_onboarding_volume_to_charge, container, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    
        setupViews()
        
        viewModel.lowBatteryLevel().observe(viewLifecycleOwner) {
            binding.chargingCarBatteryView.setLowBatteryLevel(it)
        }
        viewModel.highBatteryLevel().observe(viewLifecycleOwner) {
            binding.chargingCarBatteryView.setHighBatteryLevel(it)
        }
        
        binding.button.setOnClickListener {
            viewModel.navigateTo(PriceOptimizedOnboardingViewModel.NumberedItem.SCHEDULE)
        }
        
        binding.titleView.text = "${viewModel.volumeToCharge().getValueOrDefault(0)} kWh"
    }
    
    companion object {
        private const val DEFAULT_BATTERY_CAPACITY = 75f
    }
}
