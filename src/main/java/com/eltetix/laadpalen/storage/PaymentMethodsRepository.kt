/*
 * Keeps the list of LocalPaymentMethod as Gson JSON under the PAYMENT_METHODS key in AppConfig.
 * savePaymentMethods replaces the stored list, and getPaymentMethods parses it back.
 */
package com.eltetix.laadpalen.storage

import android.text.TextUtils
import com.drarorio.domain.model.LocalPaymentMethod
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.AppConfig
import app.config.AppConfig.StringKey
import java.lang.reflect.Type

class PaymentMethodsRepository(val gson: Gson, val config: AppConfig) {

    fun getPaymentMethods() : List<LocalPaymentMethod> {

        val encrypted = config.getString(StringKey.PAYMENT_METHODS)


        // An empty stored string returns an empty list; a parse failure is printed and also
        // returns an empty list.
        if (TextUtils.isEmpty(encrypted).not()) {

            try {
                val listType: Type = object : TypeToken<List<LocalPaymentMethod?>?>() {}.type
                return gson.fromJson(encrypted, listType)
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        return emptyList()
    }

    fun savePaymentMethods(paymentMethods: List<LocalPaymentMethod>) {
        val text = Gson().toJson(paymentMethods)
        config.setString(StringKey.PAYMENT_METHODS, text)
    }

}
