/*
 * Holds the JSON body of a card payment request, with Gson writing each property under its
 * SerializedName key. The caller supplies the merchant account, country code, return URL and card
 * details, and every other field has a default. Nested classes fill the "recurring",
 * "additionalData" and "paymentMethod" objects.
 */
package com.drarorio.network.adyen.request

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Each construction that omits reference or shopperReference draws a new random UUID string for
 * each, so two fresh instances differ, while copy() carries over the existing values.
 */
data class PaymentsRequest(
    @SerializedName("merchantAccount")
    var merchantAccount: String,
    @SerializedName("countryCode")
    var countryCode: String,
    @SerializedName("returnUrl")
    var returnUrl: String,
    @SerializedName("paymentMethod")
    var paymentMethod: PaymentMethod,
    @SerializedName("additionalData")
    var additionalData: AddititonalInfo = AddititonalInfo(),
    @SerializedName("reference")
    var reference: String = UUID.randomUUID().toString(),
    @SerializedName("amount")
    var amount: Amount = Amount(),
    @SerializedName("recurring")
    var recurring: Recurring = Recurring(),
    @SerializedName("shopperReference")
    var shopperReference: String = UUID.randomUUID().toString(),
    @SerializedName("enableRecurring")
    var enableRecurring: Boolean = true,
    @SerializedName("shopperInteraction")
    var shopperInteraction: String = "Ecommerce",
    @SerializedName("recurringProcessingModel")
    var recurringProcessingModel: String = "UnscheduledCardOnFile",
    @SerializedName("channel")
    var channel: String = "Android",
    @SerializedName("metadata") var metadata: Map<String, String> = mapOf("event" to "MOBILE_REGISTRATION"),

    ) {
    /**
     * Sent as {"contract":"RECURRING"} unless another contract is given.
     */
    data class Recurring(
        @SerializedName("contract")
        val contract: String = "RECURRING"
    )

    /**
     * Defaults send allow3DS2 true and authorisationType "PreAuth".
     */
    data class AddititonalInfo(
        @SerializedName("allow3DS2")
        var allow3DS2: Boolean = true,
        @SerializedName("authorisationType")
        var authorisationType: String = "PreAuth",
    )

    /**
     * The four card fields hold already-encrypted strings, holderName is plain text, and type
     * defaults to "scheme".
     */
    data class PaymentMethod(
        @SerializedName("encryptedCardNumber")
        var encryptedCardNumber: String,
        @SerializedName("encryptedExpiryMonth")
        var encryptedExpiryMonth: String,
        @SerializedName("encryptedExpiryYear")
        var encryptedExpiryYear: String,
        @SerializedName("encryptedSecurityCode")
        var encryptedSecurityCode: String,
        @SerializedName("holderName")
        var holderName: String,
        @SerializedName("type")
        var type: String = "scheme"
    )
}
