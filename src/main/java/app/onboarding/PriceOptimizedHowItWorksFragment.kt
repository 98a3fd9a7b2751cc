/*
 * Shows the explanation step of the price-optimized onboarding, and its next button moves the flow
 * on to the battery capacity step. The layout is inflated in onCreateView and the binding attaches
 * to that inflated view, so the click listener is set in onViewCreated, once the view exists.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.core.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.databinding.FragmentPriceOptimizedOnboardingHowItWorksBinding
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel

class PriceOptimizedHowItWorksFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the navigation request reaches the same view model instance the
     * other onboarding screens use.
     */
    private val onboardingViewModel by activityViewModels<PriceOptimizedOnboardingViewModel>()

    private val binding by viewBinding(FragmentPriceOptimizedOnboardingHowItWorksBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_price_optimized_onboarding_how_it_works, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener {
            onboardingViewModel.navigateTo(PriceOptimizedOnboardingViewModel.NumberedItem.BATTERY_CAPACITY)
        }
    }
}
