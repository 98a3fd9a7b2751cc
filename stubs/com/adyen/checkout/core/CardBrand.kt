// Stand-in for Adyen Checkout 5's CardBrand (the 5.x core module is not served): a card scheme by its
// txVariant, estimated from the leading digits of a card number.
package com.adyen.checkout.core

data class CardBrand(val txVariant: String) {

    constructor(cardType: CardType) : this(cardType.txVariant)

    companion object {
        @JvmStatic
        fun estimate(cardNumber: String): List<CardBrand> = CardType.estimate(cardNumber).map { CardBrand(it) }
    }
}
