/*
 * Remote device settings: the address list and notifications flag are required, while every other
 * field is nullable and defaults to null.
 */
package com.drarorio.domain.model.device

import com.drarorio.domain.model.UserAddress

data class RemoteDeviceSettings(
    val addresses: List<UserAddress>,
    val notifications: Boolean,
    val pushToken: String? = null,
    val userAgent: String? = null,
    val language: String? = null,
    val locale: String? = null,
    val brand: String? = null,
    val deviceId: String? = null
)
