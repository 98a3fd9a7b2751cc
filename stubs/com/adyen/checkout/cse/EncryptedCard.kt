// Stand-in for Adyen Checkout 5's EncryptedCard (the 5.x cse module is not served): each card field encrypted
// on its own, null where the field was not given.
package com.adyen.checkout.cse

data class EncryptedCard(
    val encryptedCardNumber: String?,
    val encryptedExpiryMonth: String?,
    val encryptedExpiryYear: String?,
    val encryptedSecurityCode: String?,
)
