/*
 * Holds an error response's status, codes, message and type; pspReference may be absent.
 */
package com.drarorio.domain

data class AdyenErrorResponse(
    val status: Int,
    val errorCode: Int,
    val message: String,
    val errorType: String,
    val pspReference: String? = null
)
