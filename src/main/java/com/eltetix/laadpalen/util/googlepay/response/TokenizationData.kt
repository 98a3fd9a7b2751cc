package com.eltetix.laadpalen.util.googlepay.response

data class TokenizationData(
    val token: String,
    val type: String
)
