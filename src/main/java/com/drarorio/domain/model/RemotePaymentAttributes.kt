/*
 * Holds an emsp string and a nullable active flag.
 */
package com.drarorio.domain.model

data class RemotePaymentAttributes(val emsp: String, val active: Boolean?)
