/*
 * Builds two LiveData views of the manager's local payment methods stream, each keeping only
 * charge-card methods. ChargeCardFilter and ChargeCardListFilter apply the same type check, and
 * each LiveData subscribes to the stream separately through a Flowable that keeps only the latest
 * list. A loading flag and a selected-method holder are kept as MutableLiveData, and the
 * CompositeDisposable is disposed when the ViewModel is cleared.
 */
package com.eltetix.laadpalen.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.charging.LocalPaymentMethodManager
import com.drarorio.domain.model.LocalPaymentMethod
import com.norratia.core.model.chargingpoint.PaymentType
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.toLiveData

class PaymentsViewModel(
    private val applicationContext: Context,
    private val paymentController: LocalPaymentMethodManager,
    private val analytics: AnalyticsTracker
) : ViewModel() {
    private val disposables =  CompositeDisposable()

    private val selectedPaymentMethod = MutableLiveData<LocalPaymentMethod?>()

    object ChargeCardFilter : Function1<List<LocalPaymentMethod>, List<LocalPaymentMethod>> {
        override fun invoke(it: List<LocalPaymentMethod>): List<LocalPaymentMethod> {
            return it.filter {
                it.type == PaymentType.CHARGECARD
            }
        }
    }

    private val chargeCardMethodsList =
        paymentController.getLocalPaymentMethodsStream().toFlowable(BackpressureStrategy.LATEST)
            .map(ChargeCardListFilter)
            .toLiveData()

    private val chargeCardMethods =
        paymentController.getLocalPaymentMethodsStream().toFlowable(BackpressureStrategy.LATEST)
            .map(ChargeCardFilter)
            .toLiveData()
    private val isLoading = MutableLiveData<Boolean>()


    init {
        // postValue defers the write to the main thread, so isLoading reads null until that post
        // runs.
        isLoading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Dispose, unlike clear, also disposes anything added to the container afterwards.
        disposables.dispose()
    }


    object ChargeCardListFilter : Function1<List<LocalPaymentMethod>, List<LocalPaymentMethod>> {
        override fun invoke(it: List<LocalPaymentMethod>): List<LocalPaymentMethod> {
            return it.filter {
                it.type == PaymentType.CHARGECARD
            }
        }
    }
}
