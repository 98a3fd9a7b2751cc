package com.drarorio.network.adyen.response

/**
 * Response from the payment methods API
 * Contains a list of available payment methods
 */
class PaymentMethodsResponse {
    /**
     * Every field defaults to null, so a response that leaves out a key keeps that field null
     * rather than empty.
     */
    var paymentMethods: List<PaymentMethodResponse>? = null

    /**
     * A payment method returned by the API
     */
    class PaymentMethodResponse {
        var type: String? = null
        var details: List<Detail>? = null
        var name: String? = null

        /**
         * A detail of a payment method
         */
        class Detail(
            var key: String,
            var type: String,
        )
    }
}
