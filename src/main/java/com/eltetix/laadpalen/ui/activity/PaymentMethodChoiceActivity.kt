/*
 * Shows a bottom sheet of payment options in two lists. The lists come from the view model, which
 * filters them by the remote-charging policy that start() puts into the launch intent. A tap in
 * either list passes the chosen method to viewModel.startPayment. The activity then reacts to the
 * view model's error, loading and success live data by showing a toast, showing the progress
 * popup, or collapsing/closing the sheet. A Google Pay result launcher and payments client are
 * also set up, and the launcher only logs each outcome by status code.
 */
package com.eltetix.laadpalen.ui.activity

import app.history.ui.PaymentMethodAdapter
import app.history.ui.PaymentMethodAdapter.OnPaymentMethodClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.drarorio.domain.model.LocalPaymentMethod
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState
import com.eltetix.laadpalen.databinding.ViewPaymentMethodChoiceBinding
import com.eltetix.laadpalen.viewmodel.PaymentMethodChoiceViewModel
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.gms.wallet.contract.TaskResultContracts
import app.payment2.GooglePayHelper
import ui.setSheetState
import app.util2.EvseIdValidator

@AndroidEntryPoint
class PaymentMethodChoiceActivity : Hilt_PaymentMethodChoiceActivity<ViewPaymentMethodChoiceBinding>() {

    /**
     * Scoped to this activity by viewModels(), so the same instance and its live data survive
     * configuration changes.
     */
    private val viewModel: PaymentMethodChoiceViewModel by viewModels()
    /**
     * Assigned only when the filtered Adyen list is non-empty, so reading it after an empty result
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var creditCardsAdapter: PaymentMethodAdapter
    /**
     * Same rule as creditCardsAdapter: it exists only when the charge-card filter returned items.
     */
    private lateinit var chargeCardsAdapter: PaymentMethodAdapter
    /**
     * Read lazily on first use in onCreate, when the intent is available. The nullable cast turns
     * a missing extra, or a start() call without a policy, into null rather than an exception.
     */
    private val remoteChargingMethods by lazy {
        intent.getSerializableExtra(REMOTE_CHARGING_POLICY_BUNDLE_KEY) as SupportedRemoteChargingPaymentMethods?
    }

    /**
     * One listener is shared by both adapters, so taps in either list go through the same
     * startPayment path.
     */
    private val paymentMethodListener : OnPaymentMethodClickListener =
        object : OnPaymentMethodClickListener {
            override fun onClick(paymentMethod: LocalPaymentMethod) {
                viewModel.startPayment(paymentMethod)
            }
        }

    /**
     * Opens the sheet half-expanded rather than fully.
     */
    override fun expandBottomSheet() {
        svBottomSheetBehavior.setSheetState(BottomSheetState.HALF_EXPANDED)
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToRoot: Boolean
    ): ViewPaymentMethodChoiceBinding {
        return ViewPaymentMethodChoiceBinding.inflate(
            layoutInflater,
            viewGroup,
            attachToRoot
        )
    }

    companion object {
        private const val REMOTE_CHARGING_POLICY_BUNDLE_KEY = "REMOTE_CHARGING_POLICY_BUNDLE_KEY"

        fun start(
            context: Context,
            remotePaymentChoicePolicy: SupportedRemoteChargingPaymentMethods? = null,
        ) {
            val intent = Intent(context, PaymentMethodChoiceActivity::class.java)
            // A null policy is still stored; reading it back with getSerializableExtra then yields
            // null.
            intent.putExtra(REMOTE_CHARGING_POLICY_BUNDLE_KEY, remotePaymentChoicePolicy)
            context.startActivity(intent)
        }
    }

    fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Filter payment methods
        val filteredAdyenPaymentMethods = viewModel.filterAdyenMethods(remoteChargingMethods)
        // For example, if the filter returns an empty list, the subtitle and its recycler are
        // hidden and no adapter is created for them.
        if (filteredAdyenPaymentMethods.isNotEmpty()) {
            creditCardsAdapter = PaymentMethodAdapter(
                filteredAdyenPaymentMethods, paymentMethodListener
            )
            binding.optionsRecycler.adapter = creditCardsAdapter
            binding.subtitleText.isVisible = true
            binding.optionsRecycler.isVisible = true
        } else {
            binding.subtitleText.isVisible = false
            binding.optionsRecycler.isVisible = false
        }

        //Filter charge card payment methods
        val filteredChargeCardsOnlyPaymentMethods =
            viewModel.filterChargeCardMethods(remoteChargingMethods)
        if (filteredChargeCardsOnlyPaymentMethods.isNotEmpty()) {
            chargeCardsAdapter =
                PaymentMethodAdapter(filteredChargeCardsOnlyPaymentMethods, paymentMethodListener)
            binding.methodsRecycler.adapter = chargeCardsAdapter
            binding.titleText.isVisible = true
            binding.methodsRecycler.isVisible = true
        } else {
            binding.titleText.isVisible = false
            binding.methodsRecycler.isVisible = false
        }

        // The message is cleared after the toast, so the same text is not shown again when live
        // data redelivers its last value after recreation.
        viewModel.getErrorMessage.observe(this) {
            if (EvseIdValidator.isNotBlank(it)) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                viewModel.clearErrorMessage()
            }
        }

        viewModel.getLoading.observe(this) {
            // Comparing with true treats a null value like false, so null dismisses the popup.
            if (it == true) {
                ProgressActivity.show(this)
            } else {
                ProgressActivity.dismiss()
            }
        }

        // Only true reacts; false leaves the sheet as it is.
        viewModel.getPaymentSuccess.observe(this) {
            if (it) {
                collapseOrClose()
            }
        }

        setupViews()
    }


    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val googlePayLauncher = registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) { result ->
        when (result.status.statusCode) {
            // Success
            0 -> {
                Log.i("Google Pay result:", result.result!!.toJson())
            }
            // Error
            1 -> {
                Log.e("RESULT_ERROR", result.status.toString())
            }
            // Internal error
            8 -> {
                Log.e("INTERNAL ERROR", result.status.toString())
            }

        }
    }

    /**
     * Built on first access with the application context, so the client keeps no reference to this
     * activity.
     */
    private val paymentClient by lazy {
        GooglePayHelper.createPaymentsClient(applicationContext)
    }


}
