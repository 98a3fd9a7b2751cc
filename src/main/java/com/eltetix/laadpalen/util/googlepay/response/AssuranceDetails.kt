/*
 * Holds two flags on whether the account and cardholder were verified.
 */
package com.eltetix.laadpalen.util.googlepay.response

data class AssuranceDetails (
    val accountVerified: Boolean,
    val cardHolderAuthenticated: Boolean
)
