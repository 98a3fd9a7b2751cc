/*
 * Converts a server payment method into the domain model, turning a null translation result into
 * an InvalidServerDataException so callers never receive null.
 */
package com.drarorio.network

import com.drarorio.domain.model.RemotePaymentMethod
import com.drarorio.network.exception.InvalidServerDataException
import com.drarorio.network.middleware.MiddlewarePaymentTranslations
import com.drarorio.network.response.ServerPaymentMethod

val AddPaymentMethodTransform: (ServerPaymentMethod) -> RemotePaymentMethod = {
    MiddlewarePaymentTranslations.toPaymentMethod(it) ?: throw InvalidServerDataException()
}
