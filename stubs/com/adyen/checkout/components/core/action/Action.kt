// Stand-in for Adyen Checkout 5's Action (the 5.x components-core module is not served): the action a payment
// response asks the app to take, read from its JSON by SERIALIZER.
package com.adyen.checkout.components.core.action

import org.json.JSONObject

open class Action(
    val type: String?,
    val paymentData: String?,
    val paymentMethodType: String?,
    val url: String?,
) {

    interface Serializer<T> {
        fun serialize(modelObject: T): JSONObject

        fun deserialize(jsonObject: JSONObject): T
    }

    companion object {
        private const val TYPE = "type"
        private const val PAYMENT_DATA = "paymentData"
        private const val PAYMENT_METHOD_TYPE = "paymentMethodType"
        private const val URL = "url"

        @JvmField
        val SERIALIZER: Serializer<Action> = object : Serializer<Action> {
            override fun serialize(modelObject: Action): JSONObject = JSONObject().apply {
                putOpt(TYPE, modelObject.type)
                putOpt(PAYMENT_DATA, modelObject.paymentData)
                putOpt(PAYMENT_METHOD_TYPE, modelObject.paymentMethodType)
                putOpt(URL, modelObject.url)
            }

            override fun deserialize(jsonObject: JSONObject): Action = Action(
                jsonObject.optStringOrNull(TYPE),
                jsonObject.optStringOrNull(PAYMENT_DATA),
                jsonObject.optStringOrNull(PAYMENT_METHOD_TYPE),
                jsonObject.optStringOrNull(URL),
            )
        }

        private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else getString(key)
    }
}
