/*
 * Wraps a Gson JsonObject as PaymentData via its constructor.
 */
package com.drarorio.domain.mappers

import com.drarorio.domain.PaymentData
import com.google.gson.JsonObject

fun JsonObject.apiToDomain() = PaymentData(this)
