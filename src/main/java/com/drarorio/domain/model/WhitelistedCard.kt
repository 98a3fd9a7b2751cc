/*
 * Pairs a card number with an active flag, and the factory always sets that flag to true.
 */
package com.drarorio.domain.model

data class WhitelistedCard(val number: String, val active: Boolean) {

    companion object {
        fun active(number: String) = WhitelistedCard(number, true)
    }
}
