/*
 * Shows a button that opens SelectPaymentMethodActivity for the charging point being viewed. The
 * caller sets policy and moneyAuthorizationInfo beforehand; they are read only when the button is
 * tapped and are passed as intent extras. The activity is started for result with request code 111
 * from whichever Activity hosts this view.
 */
package com.eltetix.laadpalen.ui.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.eltetix.laadpalen.databinding.ViewChargingPointDetailsRegisterPaymentBinding
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodActivity
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods

class ChargingPointDetailsRegisterPaymentView : RelativeLayout {

    private val binding by lazy {
        ViewChargingPointDetailsRegisterPaymentBinding.inflate(LayoutInflater.from(context), this)
    }

    var moneyAuthorizationInfo: MoneyAuthorizationInfo? = null
    var policy: SupportedRemoteChargingPaymentMethods? = null
    private var fragmentManager: FragmentManager? = null
    var hasNoPaymentMethods = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Touching the lazy binding here inflates the layout during construction.
        binding.selectPaymentButton.setOnClickListener {
            startPaymentSelection(this, context, it)
        }
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    private val activity: Activity?
        get() {
            // Unwraps ContextWrapper layers through baseContext until an Activity is found; if the
            // chain ends first, the getter returns null.
            var context: Context? = context
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }

    companion object {

        private fun startPaymentSelection(
            registerView: ChargingPointDetailsRegisterPaymentView,
            context: Context,
            view: View,
        ) {
            val activity: Activity? = registerView.activity
            // Without a hosting Activity the tap does nothing, because startActivityForResult must
            // be called on an Activity for the result to come back.
            if (activity != null) {
                val intent = Intent(context, SelectPaymentMethodActivity::class.java)
                intent.putExtra("policy", registerView.policy)
                intent.putExtra("money_authorization", registerView.moneyAuthorizationInfo)
                activity.startActivityForResult(intent, 111)
            }
        }
    }


}
