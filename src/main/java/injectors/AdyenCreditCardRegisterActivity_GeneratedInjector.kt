package injectors

import com.drarorio.ui.activity.AdyenCreditCardRegisterActivity

/** The activity component's injector of the credit card registration screen. */
interface AdyenCreditCardRegisterActivity_GeneratedInjector {
    fun inject(activity: AdyenCreditCardRegisterActivity)
}
