/*
 * Publishes the manager's current default payment method to the UI as LiveData, unwrapping each
 * Optional emission into a nullable method.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.ViewModel
import app.charging.LocalPaymentMethodManager
import com.drarorio.domain.model.Optional
import com.drarorio.domain.model.LocalPaymentMethod
import io.reactivex.BackpressureStrategy
import androidx.lifecycle.toLiveData

class PaymentMethodChangedPromptViewModel(
    private val paymentController: LocalPaymentMethodManager
) : ViewModel() {

    /**
     * toLiveData needs a Publisher, so the observable becomes a Flowable; LATEST keeps only the
     * newest default if emissions outpace delivery.
     */
    val paymentMethod = paymentController.observeDefaultMethod()
        .toFlowable(BackpressureStrategy.LATEST)
        .map(PaymentMethodExtractor)
        .toLiveData()

    object PaymentMethodExtractor : Function1<Optional<LocalPaymentMethod?>, LocalPaymentMethod?> {
        override fun invoke(it: Optional<LocalPaymentMethod?>): LocalPaymentMethod? =
            it.value
    }
}
