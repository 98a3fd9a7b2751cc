/*
 * Top-level payment response: API version pair, email, payment method data, shipping address.
 */
package com.eltetix.laadpalen.util.googlepay.response

data class PaymentResponse(
    val apiVersion: Long,
    val apiVersionMinor: Long,
    val email: String,
    val paymentMethodData: PaymentMethodData,
    val shippingAddress: ShippingAddress
)
