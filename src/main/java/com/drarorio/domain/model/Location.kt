package com.drarorio.domain.model

data class Location(
    val coordinates: Coordinates,
    val address: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val country: String? = null
) {
    fun toAddress(): Address {
        // A missing street becomes an empty string, while city and country pass through as null.
        return Address(address ?: "", city, country)
    }

    /**
     * A missing city leaves the address alone; a missing address appears as the text null.
     */
    fun getCityAddress(): String = if (address != null && city == null) address else "${address}, $city"
}
