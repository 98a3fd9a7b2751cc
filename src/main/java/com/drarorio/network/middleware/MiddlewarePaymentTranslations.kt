/*
 * Maps a server payment method onto the domain RemotePaymentMethod, rejecting entries that lack a
 * hash token or a type.
 */
package com.drarorio.network.middleware

import app.mapping.toPaymentType
import com.drarorio.domain.extensitons.containsCaseInsensitive
import com.drarorio.domain.model.RemotePaymentAttributes
import com.drarorio.domain.model.RemotePaymentMethod
import com.drarorio.network.response.ServerPaymentMethod
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType

object MiddlewarePaymentTranslations {

    fun toPaymentMethod (serverPaymentMethod: ServerPaymentMethod): RemotePaymentMethod? {
        // This null check guards the !! reads of hashToken and type below; if either is null, the
        // method returns null instead of throwing.
        return if (serverPaymentMethod.hashToken == null || serverPaymentMethod.type == null) null else {
            // For CHARGECARD types whose name is null or contains "unknown" in any letter case,
            // the name falls back to attributes.number; a name like "Unknown card" yields the card
            // number. A missing emsp becomes an empty string, and a missing attributes object
            // leaves rfid and active null.
            RemotePaymentMethod(
                hashToken = serverPaymentMethod.hashToken!!,
                type = serverPaymentMethod.type!!.toPaymentType(),
                creditCardType  = serverPaymentMethod.creditCardType,
                name = if (serverPaymentMethod.type == NetworkPaymentType.CHARGECARD && (serverPaymentMethod.name == null || serverPaymentMethod.name!!.containsCaseInsensitive("unknown"))) serverPaymentMethod.attributes?.number else serverPaymentMethod.name,
                displayName = serverPaymentMethod.displayName,
                email = serverPaymentMethod.emailAddress,
                rfid = serverPaymentMethod.attributes?.rfid,
                attributes = RemotePaymentAttributes(serverPaymentMethod.attributes?.emsp ?: "", serverPaymentMethod.attributes?.active)
            )
        }
    }

}
