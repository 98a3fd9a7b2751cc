/*
 * Builds two selectable lists of payment methods for a filter screen: the used payment methods
 * from the repository, split into charge-card and Adyen entries, each flagged as selected when the
 * filter store's current params contain it. Both lists derive from paymentMethodsFlow, which
 * re-emits the used list whenever the repository or the filter params emit, so the selection flags
 * are recomputed after every filter change. Toggling and resetting go back through the store,
 * whose next params emission refreshes the lists.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.ViewModel
import app.charging.ChargingSessionFilterStore
import com.drarorio.domain.filter.ChargingSessionFilterParams
import com.drarorio.domain.model.SelectableItem
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo
import com.norratia.core.model.chargingpoint.PaymentType
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.charging2.FavoritesRepository

class DorviLixFilterViewModel(
    private val chargingSessionFilterController: ChargingSessionFilterStore,
    private val localDorviLixRepository: FavoritesRepository
) : ViewModel() {
    /**
     * combineLatest emits only once both sources have produced a value. The params value is
     * discarded and serves only as a trigger. Results are delivered on the main thread.
     */
    private val paymentMethodsFlow: Flowable<List<ChargingSessionPaymentMethodPostInfo>> =
        Flowable.combineLatest(
            localDorviLixRepository.observeUsedPaymentMethods(),
            chargingSessionFilterController.observeParams().toFlowable(BackpressureStrategy.LATEST),
            BiFunction<List<ChargingSessionPaymentMethodPostInfo>, ChargingSessionFilterParams, List<ChargingSessionPaymentMethodPostInfo>> { usedPaymentMethods, _ ->
                usedPaymentMethods
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    val cardPaymentMethods = paymentMethodsFlow.map { paymentMethodsUsed ->
        val selectedPaymentMethods = chargingSessionFilterController.getCurrentParams().paymentMethods
        paymentMethodsUsed.filter { it.paymentType == PaymentType.CHARGECARD }
            .map { SelectableItem(it, selectedPaymentMethods.contains(it)) }
    }.toLiveData()

    val adyenPaymentMethods = paymentMethodsFlow.map { paymentMethodsUsed ->
        val selectedPaymentMethods = chargingSessionFilterController.getCurrentParams().paymentMethods
        // Example: Adyen entries [A named, B unnamed, C unnamed] become [A, one new unnamed
        // entry]. With no unnamed entry, the list passes through unchanged.
        paymentMethodsUsed.filter { it.paymentType == PaymentType.ADYEN }.let { adyenPaymentMethods ->
            // Adyen methods without a name are merged into a single unnamed item
            val shouldShowInputItem = adyenPaymentMethods.isNotEmpty() && adyenPaymentMethods.any { it.paymentName == null }
            (if (shouldShowInputItem) {
                adyenPaymentMethods.filter { it.paymentName != null } + ChargingSessionPaymentMethodPostInfo(paymentType = PaymentType.ADYEN, paymentName = null, paymentCreditCardType = null)
            } else adyenPaymentMethods).map { SelectableItem(it, selectedPaymentMethods.contains(it)) }
        }
    }.toLiveData()

    /**
     * The store decides whether this adds or removes the method.
     */
    fun selectPaymentMethod(paymentMethod: ChargingSessionPaymentMethodPostInfo) {
        chargingSessionFilterController.togglePaymentMethod(paymentMethod)
    }

    fun resetFilter() {
        // Publishing the store's defaults clears every selection.
        chargingSessionFilterController.publishParams(chargingSessionFilterController.getDefaultParams())
    }
}
