package com.drarorio.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.DeviceRegistrar
import app.charging.LocalPaymentMethodManager
import app.payment.CreditCardPaymentSource
import app.payment.PaymentDetailsSource
import com.adyen.checkout.core.CardBrand
import com.adyen.checkout.core.CardType
import com.adyen.checkout.cse.CardEncrypter
import com.adyen.checkout.cse.EncryptionException
import com.adyen.checkout.cse.UnencryptedCard
import com.drarorio.domain.PaymentData
import com.drarorio.domain.PaymentResultCode
import com.drarorio.domain.SendCreditCardDetailsMethod
import com.drarorio.domain.SendCreditCardDetailsParams
import com.eltetix.laadpalen.R
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The card scheme detected from a card number; null when no scheme matches. */
data class DetectedCardType(val cardBrand: CardBrand?)

/**
 * Registers a credit card: the card is encrypted with the merchant's public key (Adyen client-side
 * encryption), sent to the backend's Adyen checkout and, once authorised, stored as the device's payment
 * method under the recurring reference the checkout gave. A redirect (3-D Secure) opens in the browser and
 * comes back through handleRedirectIntent.
 */
class AdyenAddCreditCardViewModel(
    private val paymentMethodManager: LocalPaymentMethodManager,
    private val creditCardPaymentSource: CreditCardPaymentSource,
    private val paymentDetailsSource: PaymentDetailsSource,
    private val deviceRegistrar: DeviceRegistrar,
) : ViewModel() {

    private val _loadingState = MutableLiveData(false)
    val loadingState: LiveData<Boolean> get() = _loadingState

    private val _registrationSuccess = MutableLiveData(false)
    val registrationSuccess: LiveData<Boolean> get() = _registrationSuccess

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    private val disposables = CompositeDisposable()
    private var publicKey = ""
    private var merchantAccount = ""
    private var genericError = ""
    private var email = ""

    /** Reads the checkout's configuration; the screen (lifecycleOwner) keeps no component bound to it here. */
    fun initConfigurations(context: Context, lifecycleOwner: LifecycleOwner) {
        publicKey = context.getString(R.string.adyen_public_key)
        merchantAccount = context.getString(R.string.adyen_registration_merchant_account)
        genericError = context.getString(R.string.error_card_registration_failed)
    }

    fun detectCardType(cardNumber: String): CardType? =
        CardType.estimate(cardNumber).firstOrNull { it in SUPPORTED_CARD_TYPES }

    fun detectCardBrand(cardNumber: String) = DetectedCardType(detectCardType(cardNumber)?.let { CardBrand(it) })

    fun registerCard(activity: Activity, card: UnencryptedCard, holderName: String, email: String, returnUrl: String) {
        this.email = email
        _loadingState.value = true
        val encrypted = try {
            CardEncrypter.encryptFields(card, publicKey)
        } catch (e: EncryptionException) {
            return fail(null)
        }
        val params = SendCreditCardDetailsParams(
            merchantAccount,
            deviceRegistrar.getCountry()?.code ?: "NL",
            returnUrl,
            SendCreditCardDetailsMethod(
                encrypted.encryptedCardNumber.orEmpty(),
                encrypted.encryptedExpiryMonth.orEmpty(),
                encrypted.encryptedExpiryYear.orEmpty(),
                encrypted.encryptedSecurityCode.orEmpty(),
                holderName,
            ),
        )
        disposables.add(creditCardPaymentSource.sendCreditCardDetails(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPaymentData(activity, it) }, { fail(null) }))
    }

    /** The browser's return (returnUrl) with the redirect's result, sent on as the payment's details. */
    fun handleRedirectIntent(activity: Activity, uri: Uri) {
        val redirectResult = uri.getQueryParameter("redirectResult") ?: return
        _loadingState.value = true
        val details = JsonObject().apply {
            add("details", JsonObject().apply { addProperty("redirectResult", redirectResult) })
        }
        disposables.add(paymentDetailsSource.sendPaymentDetails(details)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPaymentData(activity, it) }, { fail(null) }))
    }

    fun clearErrorMessage() {
        _errorMessage.value = null
    }

    private fun onPaymentData(activity: Activity, data: PaymentData) {
        val redirectUrl = data.action?.url
        if (redirectUrl != null) {
            _loadingState.value = false
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
            return
        }
        if (data.paymentResultCode != PaymentResultCode.Authorized) {
            return fail(data.jsonObject.get("refusalReason")?.asString)
        }
        val additionalData = data.jsonObject.getAsJsonObject("additionalData") ?: JsonObject()
        fun value(key: String) = additionalData.get(key)?.asString
        disposables.add(paymentMethodManager.addPaymentMethod(
            value("recurring.shopperReference").orEmpty(),
            value("recurring.recurringDetailReference").orEmpty(),
            email,
            value("cardSummary"),
            value("paymentMethod"),
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _loadingState.value = false
                _registrationSuccess.value = true
            }, { fail(null) }))
    }

    private fun fail(reason: String?) {
        _loadingState.value = false
        _errorMessage.value = if (reason != null) "$genericError ($reason)" else genericError
    }

    override fun onCleared() {
        disposables.dispose()
    }

    private companion object {
        /** The schemes the registration form shows and accepts. */
        val SUPPORTED_CARD_TYPES = setOf(CardType.VISA, CardType.MASTERCARD, CardType.AMERICAN_EXPRESS)
    }
}
