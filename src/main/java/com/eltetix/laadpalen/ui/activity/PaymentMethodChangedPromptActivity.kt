/*
 * Shows the payment details in a bottom sheet. Switching the payment method is enabled and the
 * list is filtered by a remote-charging policy taken from the intent. The view model's payment
 * method is pushed into the details view each time it changes. The button collapses or closes the
 * sheet, and expanding goes only to half height.
 */
package com.eltetix.laadpalen.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPreInfo
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState
import com.eltetix.laadpalen.databinding.ViewPaymentMethodChangedPromptBinding
import com.eltetix.laadpalen.viewmodel.PaymentMethodChangedPromptViewModel
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import ui.setSheetState

class PaymentMethodChangedPromptActivity: Hilt_PaymentMethodChangedPromptActivity<ViewPaymentMethodChangedPromptBinding>() {

    private val viewModel: PaymentMethodChangedPromptViewModel by viewModels()
    /**
     * Read lazily on first use in onCreate. A missing extra casts to null, which then reaches
     * setFilterForPolicy as the policy.
     */
    private val remoteChargingPolicy: SupportedRemoteChargingPaymentMethods? by lazy { intent.getSerializableExtra(
        REMOTE_CHARGING_POLICY_BUNDLE_KEY
    ) as SupportedRemoteChargingPaymentMethods? }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean,
    ) = ViewPaymentMethodChangedPromptBinding.inflate(layoutInflater, viewGroup, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.paymentDetailsView.setPaymentMethodSwitchEnabled(true)
        binding.paymentDetailsView.setFilterForPolicy(remoteChargingPolicy)
        binding.button.setOnClickListener {
            collapseOrClose()
        }
        // Null values are ignored, so the view keeps its last method. Non-null ones are wrapped
        // with a null second field before display.
        viewModel.paymentMethod.observe(this) { paymentMethod ->
            paymentMethod?.let { binding.paymentDetailsView.setPaymentMethod(
                ChargingSessionPaymentMethodPreInfo(it, null)
            ) }
        }
    }

    /**
     * Overrides the expand behavior to stop at HALF_EXPANDED instead of a full expansion.
     */
    override fun expandBottomSheet() {
        svBottomSheetBehavior.setSheetState(BottomSheetState.HALF_EXPANDED)
    }

    companion object {
        /**
         * Public so that callers can put the policy into the intent under the key this activity
         * reads.
         */
        const val REMOTE_CHARGING_POLICY_BUNDLE_KEY = "REMOTE_CHARGING_POLICY_BUNDLE_KEY"
    }

}
