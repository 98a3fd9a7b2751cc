/*
 * Holds the emsps string and a nullable active flag for a locally stored payment method.
 */
package com.drarorio.domain.model

data class LocalPaymentMethodAttributes (
        val emsps:String,
        val active: Boolean?
)
