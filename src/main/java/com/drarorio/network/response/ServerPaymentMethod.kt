/*
 * Describes a payment method as Gson reads it from a server response: a token, a payment type, a
 * card type, names and an email, plus nested attributes holding card or RFID details. Every
 * property is nullable and defaults to null, so a JSON key that is missing stays null.
 */
package com.drarorio.network.response

import com.drarorio.domain.enums.SupportedCreditCardType
import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType

data class ServerPaymentMethod(
    @SerializedName("hashToken")
    var hashToken: String? = null,
    @SerializedName("type")
    var type: NetworkPaymentType? = null,
    @SerializedName("creditCardType")
    var creditCardType: SupportedCreditCardType? = null,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("emailAddress")
    var emailAddress: String? = null,
    @SerializedName("attributes")
    var attributes: Attributes? = null,
) {
    /**
     * Read from the "attributes" object; card number, RFID and active flag are all optional.
     */
    data class Attributes(
        @SerializedName("rfid")
        val rfid: String? = null,
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("emsp")
        val emsp: String? = null,
        @SerializedName("active")
        val active: Boolean? = null,
    )
}
