package com.eltetix.laadpalen.util.googlepay.response

data class ShippingAddress(
    val address1: String,
    val address2: String,
    val address3: String,
    val administrativeArea: String,
    val countryCode: String,
    val locality: String,
    val name: String,
    val postalCode: String,
    val sortingCode: String
)
