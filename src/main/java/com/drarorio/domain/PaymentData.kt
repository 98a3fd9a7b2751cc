package com.drarorio.domain

import com.adyen.checkout.components.core.action.Action
import com.google.gson.JsonObject
import org.json.JSONObject

data class PaymentData(val jsonObject: JsonObject) {
    val resultCode: String?
        get() = jsonObject.getAsJsonPrimitive("resultCode").asString
    
    val refusalReason: String?
        get() = jsonObject.getAsJsonPrimitive("refusalReason").asString
    
    /**
     * The Gson object is re-parsed into org.json because Action.SERIALIZER takes that type. A
     * missing "action" gives null.
     */
    val action: Action?
        get() = jsonObject.getAsJsonObject("action")?.let { jsonObject ->
            val json = JSONObject(jsonObject.toString())
            Action.SERIALIZER.deserialize(json)
        }
    
    /**
     * A missing resultCode, or one matching no constant exactly (case included), gives Other.
     */
    val paymentResultCode: PaymentResultCode
        get() = try {
            PaymentResultCode.valueOf(resultCode!!)
        } catch (e: Exception) {
            PaymentResultCode.Other
        }
}
