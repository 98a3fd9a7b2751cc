/*
 * Decides which stored charge-card and Adyen methods suit the current station, and saves the
 * user's choice as the default method. Both filter methods read the manager synchronously and fall
 * back to the full list of that type when the station gives no filter data. startPayment runs the
 * default-method update on the IO scheduler and reports through three LiveData fields: loading, a
 * success flag and a localized error message. Its subscription is cleared with the ViewModel, so
 * results are not posted after that.
 */
package com.eltetix.laadpalen.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.LocalPaymentMethodManager
import app.core.StringRes
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.network.exception.GeneralServerException
import com.norratia.core.model.chargingpoint.PaymentType
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class PaymentMethodChoiceViewModel(
    private val application: Application,
    private val paymentController: LocalPaymentMethodManager
) : ViewModel() {

    //region listener private vars
    private val errorMessage = MutableLiveData<String?>()
    private val loading = MutableLiveData<Boolean>(false)
    /**
     * Both flags start false so observers see a defined state before any attempt; nothing in this
     * class resets paymentSuccess once it is true.
     */
    private val paymentSuccess = MutableLiveData<Boolean>(false)
    private val disposables = CompositeDisposable()
    //endregion

    //region listener public
    val getErrorMessage: LiveData<String?>
        get() = errorMessage
    val getLoading: MutableLiveData<Boolean>
        get() = loading
    val getPaymentSuccess: LiveData<Boolean>
        get() = paymentSuccess


    //Which chargecards can be used at the current station
    fun filterChargeCardMethods(supportedRemoteChargingPaymentMethods: SupportedRemoteChargingPaymentMethods?): List<LocalPaymentMethod> {
        val applicableChargeCardMethods = mutableListOf<LocalPaymentMethod>()
        // The let chain gives null when the station info, its chargeCardFilters or allowedEmsps is
        // null, which sends control to the unfiltered branch below.
        val filterChargeCardMethods = supportedRemoteChargingPaymentMethods?.chargeCardFilters?.allowedEmsps?.let { allowedEmsps ->
            paymentController.getPaymentMethodsByType(PaymentType.CHARGECARD)
                .filter { method ->
                    allowedEmsps.contains(method.attributes?.emsps.toString())
                }
                .filter { it.attributes?.active ?: true }
        }
        if (filterChargeCardMethods != null) {
            applicableChargeCardMethods.addAll(filterChargeCardMethods)
        } else {
            applicableChargeCardMethods.addAll(paymentController.getPaymentMethodsByType(PaymentType.CHARGECARD)
                .filter { it.attributes?.active ?: true }
            )
        }
        return applicableChargeCardMethods
    }

    //Which Adyen payment methods can be used at the current station
    fun filterAdyenMethods(supportedRemoteChargingPaymentMethods: SupportedRemoteChargingPaymentMethods?): List<LocalPaymentMethod> {
        val applicableAdyenMethods = mutableListOf<LocalPaymentMethod>()
        // Null station info, or a station without chargeCardFilters, keeps every Adyen method;
        // only present filters narrow the list by emsps. Unlike charge cards, no active check is
        // applied.
        val filterAdyenMethods = supportedRemoteChargingPaymentMethods?.let { remoteMethods ->
            if (null == remoteMethods.chargeCardFilters) {
                paymentController.getPaymentMethodsByType(PaymentType.ADYEN)
            } else {
                paymentController.getPaymentMethodsByType(PaymentType.ADYEN)
                    .filter { localMethod ->
                        remoteMethods.chargeCardFilters!!.allowedEmsps.contains(
                            localMethod.attributes?.emsps
                        )
                    }
            }
        }
        if (filterAdyenMethods != null) {
            applicableAdyenMethods.addAll(filterAdyenMethods)
        } else {
            applicableAdyenMethods.addAll(paymentController.getPaymentMethodsByType(PaymentType.ADYEN))
        }
        return applicableAdyenMethods
    }

    fun clearErrorMessage() { // reset errorMessage by setting it to null
        errorMessage.value = null
    }

    fun startPayment(paymentMethod: LocalPaymentMethod) {
        // Loading goes up before the call and back down on both completion and error, so either
        // outcome clears it.
        loading.postValue(true)
        paymentController.setDefaultMethod(paymentMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                loading.postValue(false)
                if(it is GeneralServerException || it is HttpException) {
                    // GeneralServerException and Retrofit HttpException get the server message;
                    // every other error type gets the generic one.
                    errorMessage.postValue(application.getString(StringRes.serverErrorMessage))
                }//default
                else {
                    errorMessage.postValue(application.getString(StringRes.genericErrorMessage))
                }
            },onComplete = {
                loading.postValue(false)
                paymentSuccess.postValue(true)
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposes a pending setDefaultMethod subscription; unlike dispose, clear leaves the
        // container usable.
        disposables.clear()
        super.onCleared()
    }
    //endregion
}
