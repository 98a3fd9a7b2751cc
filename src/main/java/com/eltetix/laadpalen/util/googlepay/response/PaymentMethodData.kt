/*
 * Payment method entry with description, card info, tokenization data and type.
 */
package com.eltetix.laadpalen.util.googlepay.response

data class PaymentMethodData(
    val description: String,
    val info: Info,
    val tokenizationData: TokenizationData,
    val type: String
)
