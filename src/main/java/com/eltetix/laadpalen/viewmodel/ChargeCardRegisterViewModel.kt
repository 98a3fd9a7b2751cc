package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.LocalPaymentMethodManager
import com.drarorio.domain.model.RemotePaymentMethod
import com.drarorio.network.RestMobileBackendRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The legacy charge card register screen: signs in to the charge card account with its e-mail and password,
 * then fetches the account's cards; a refusal becomes the error message.
 */
class ChargeCardRegisterViewModel(
    private val backend: RestMobileBackendRepository,
    private val payments: LocalPaymentMethodManager,
) : ViewModel() {
    val errorMessage = MutableLiveData<String?>()
    val progress = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()
    var paymentMethods: List<RemotePaymentMethod>? = null
        private set
    private val disposables = CompositeDisposable()

    fun login(username: String, password: String) {
        progress.value = true
        disposables.add(backend.login(username, password).andThen(payments.refreshNonCreditCardMethods())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paymentMethods = it; loginSuccess.value = true },
                { progress.value = false; errorMessage.value = it.message ?: it.toString() }))
    }

    fun clearError() {
        errorMessage.value = null
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
