/*
 * Card info: assurance flags, billing address, card details and network.
 */
package com.eltetix.laadpalen.util.googlepay.response

data class Info(
    val assuranceDetails: AssuranceDetails,
    val billingAddress: BillingAddress,
    val cardDetails: String,
    val cardNetwork: String
)
