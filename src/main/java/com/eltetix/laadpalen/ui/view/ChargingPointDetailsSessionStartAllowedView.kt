/*
 * Holds the payment button shown when a session may be started at a charging point, which leads to
 * SelectPaymentMethodActivity. setPaymentMethod records the point's supported payment policy and
 * installs the button's click listener; until it runs, the button has no listener. On tap, the
 * hosting Activity is found by unwrapping the view's context. The selection screen is then started
 * for result with request code 111, carrying the policy and the money authorization info.
 */
package com.eltetix.laadpalen.ui.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.charging.LocalPaymentMethodManager
import app.injection.views.ChargingPointDetailsSessionStartAllowedViewBase
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPreInfo
import com.eltetix.laadpalen.databinding.ViewChargingPointDetailsSessionStartAllowedBinding
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodActivity
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods

class ChargingPointDetailsSessionStartAllowedView : ChargingPointDetailsSessionStartAllowedViewBase {

    /**
     * Inflated eagerly and attached to this view, so the button exists before any constructor body
     * or setter runs.
     */
    private val binding =
        ViewChargingPointDetailsSessionStartAllowedBinding.inflate(LayoutInflater.from(context), this, true)

    private var policy: SupportedRemoteChargingPaymentMethods? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
    }

    fun enablePaymentButton() {
        // Only enables the button; nothing here disables it again.
        binding.paymentButton.isEnabled = true
    }

    fun setPaymentMethod(
        method: LocalPaymentMethod?,
        info: MoneyAuthorizationInfo?,
        startSessionDirectly: Boolean,
        paymentController: LocalPaymentMethodManager,
        chargingPoint: ChargingPointNew
    ) {
        policy = chargingPoint.supportedRemoteChargingPaymentMethods
        val paymentMethodPreInfo = method?.let { ChargingSessionPaymentMethodPreInfo(it, info) }
        // Each call replaces the listener, which captures this call's info, while policy is read
        // from the field at tap time, so the values from the most recent call are the ones sent.
        binding.paymentButton.setOnClickListener {
            startPaymentSelection(
                this,
                info,
                it
            )
        }
    }

    private val activity: Activity?
        get() {
            var context: Context? = context
            // Walks baseContext through ContextWrapper layers; returns null when no Activity is
            // found, and in that case startPaymentSelection does nothing.
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }

    companion object {
        private fun startPaymentSelection(
            sessionView: ChargingPointDetailsSessionStartAllowedView,
            info: MoneyAuthorizationInfo?,
            view: View,
        ) {
            val activity: Activity? = sessionView.activity
            if (activity != null) {
                val intent = Intent(sessionView.context, SelectPaymentMethodActivity::class.java)
                intent.putExtra("policy", sessionView.policy)
                intent.putExtra("money_authorization", info)
                activity.startActivityForResult(intent, 111)
            }
        }
    }


}
