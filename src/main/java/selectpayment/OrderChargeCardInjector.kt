package selectpayment

import com.eltetix.laadpalen.ui.fragment.select_payment.OrderChargeCardActivity

/** The activity component's injector of the order-a-charge-card screen. */
interface OrderChargeCardInjector {
    fun inject(activity: OrderChargeCardActivity)
}
