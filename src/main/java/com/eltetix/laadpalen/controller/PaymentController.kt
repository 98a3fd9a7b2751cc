package com.eltetix.laadpalen.controller

import app.auth3.AuthCodeExchanger
import app.charging.LocalPaymentMethodManager
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.RemotePaymentMethod
import com.norratia.core.model.chargingpoint.PaymentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/**
 * The legacy charge card screens' payment calls: the stored payment methods, the provider's login code
 * exchanged as the Dashboard exchanges it, and the account's cards fetched again.
 */
class PaymentController(private val payments: LocalPaymentMethodManager, private val codes: AuthCodeExchanger) {
    fun getPaymentMethods(type: PaymentType): List<LocalPaymentMethod> = payments.getPaymentMethodsByType(type)

    fun connectWithAuthCode(code: String): Completable = Completable.fromAction { runBlocking { codes.exchangeCode(code) } }

    fun setDefaultMethod(method: LocalPaymentMethod): Completable = payments.setDefaultMethod(method)

    fun getRemotePaymentMethods(): Single<List<RemotePaymentMethod>> = payments.refreshNonCreditCardMethods()
}
