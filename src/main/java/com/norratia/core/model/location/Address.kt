/*
 * Holds a street address string with optional city and country.
 */
package com.norratia.core.model.location

data class Address(
    val address: String,
    val city: String? = null,
    val country: String? = null
)
