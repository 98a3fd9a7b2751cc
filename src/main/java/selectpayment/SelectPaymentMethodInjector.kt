package selectpayment

import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodActivity

/** The activity component's injector of the payment method choice for a session. */
interface SelectPaymentMethodInjector {
    fun inject(activity: SelectPaymentMethodActivity)
}
