/*
 * Device details for registration; only userAgent, pushToken and countryCode have defaults, so
 * every other field must be given.
 */
package com.drarorio.domain.model.device

data class OutgoingRegisteringDevice (
    val userAgent: String = "android",
    val osVersion: String,
    val brand: String,
    val versionName: String,
    val versionCode: Int,
    val deviceId: String,
    val language: String,
    val locale: String,
    val pushToken: String? = null,
    val countryCode: String? = null
)
