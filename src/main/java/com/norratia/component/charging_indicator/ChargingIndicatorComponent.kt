/*
 * Custom view that shows a shimmering charging indicator while its view model reports
 * ShowIndicator and hides it otherwise. The binding is inflated and attached at construction, but
 * nothing is wired until setup is called with a lifecycle owner, which connects the click to the
 * view model and starts collecting its state.
 */
package com.norratia.component.charging_indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norratia.component.charging_indicator.databinding.ComponentChargingIndicatorBinding
import design.BaseComponentView
import kotlinx.coroutines.launch
import ui.setVisibleOrInvisible

class ChargingIndicatorComponent(context: Context, attrs: AttributeSet) : BaseComponentView(context, attrs) {

    private lateinit var viewModel: ChargingIndicatorViewModel
    private val binding: ComponentChargingIndicatorBinding = ComponentChargingIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(lifecycleOwner: LifecycleOwner, viewModel: ChargingIndicatorViewModel) {
        this.viewModel = viewModel
        binding.chargingIndicatorShimmerLayout.setOnClickListener { viewModel.onIndicatorClicked() }
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the owner is at least STARTED and restarts each time it
            // gets there again, so the view picks up the current state after returning to the
            // foreground.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.chargingIndicatorShimmerLayout.setVisibleOrInvisible(
                        isVisible = state == ChargingIndicatorState.ShowIndicator,
                        after = {
                            if (state == ChargingIndicatorState.ShowIndicator) {
                                // The shimmer is restarted from the after callback and only for
                                // the shown state.
                                binding.chargingIndicatorShimmerLayout.startShimmerAnimation()
                            }
                        },
                    )
                }
            }
        }
    }

}
