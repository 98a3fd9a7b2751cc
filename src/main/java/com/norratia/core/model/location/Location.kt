/*
 * Describes a place by coordinates and optional address parts; cityAddress joins address and city
 * as "address, city", falling back to either alone or an empty string.
 */
package com.norratia.core.model.location

data class Location (

    val coordinates: Coordinates,

    val address: String? = null,

    val city: String? = null,

    val postalCode: String? = null,

    val country: String? = null
) {

    val cityAddress: String
        get() {
            if (address != null) {
                return if (city != null) "$address, $city" else address
            }

            return city ?: ""
        }

    fun toAddress() : Address {
        return Address(
            this.address ?: "",
            this.city,
            this.country
        )
    }
}
