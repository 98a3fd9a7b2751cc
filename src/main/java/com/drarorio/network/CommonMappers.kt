/*
 * Maps a network address to the domain Address, passing address, city and country by position.
 */
package com.drarorio.network

import com.norratia.core.model.location.Address
import com.norratia.incharge.core.network.model.chargingpoint.NetworkAddress

fun NetworkAddress.toDomain(): Address {
    return Address(
        address, city, country
    )
}
