package com.drarorio.domain.model

/**
 * @property address contains number, street and postcode, e.g. "Main-Street 1, 128512"
 * @property city is the name of the city in capitals, e.g. "HELLBURG"
 * @property country is the 2-letter country code, e.g. "DE"
 */
data class Address(
    val address: String,
    val city: String? = null,
    val country: String? = null
)
