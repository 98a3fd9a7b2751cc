// Stand-in for Adyen Checkout 5's UnencryptedCard (the 5.x cse module is not served): the card fields before
// encryption, built with its Builder.
package com.adyen.checkout.cse

class UnencryptedCard private constructor(
    val number: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cvc: String?,
    val holderName: String?,
) {

    class Builder {
        private var number: String? = null
        private var expiryMonth: String? = null
        private var expiryYear: String? = null
        private var cvc: String? = null
        private var holderName: String? = null

        fun setNumber(number: String): Builder = apply { this.number = number }

        fun setExpiryDate(expiryMonth: String, expiryYear: String): Builder = apply {
            this.expiryMonth = expiryMonth
            this.expiryYear = expiryYear
        }

        fun setCvc(cvc: String): Builder = apply { this.cvc = cvc }

        fun setHolderName(holderName: String): Builder = apply { this.holderName = holderName }

        fun build(): UnencryptedCard = UnencryptedCard(number, expiryMonth, expiryYear, cvc, holderName)
    }
}
