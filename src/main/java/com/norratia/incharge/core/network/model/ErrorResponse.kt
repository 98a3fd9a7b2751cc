/*
 * Serializable type with no properties, for kotlinx.serialization error bodies.
 */
package com.norratia.incharge.core.network.model

import kotlinx.serialization.Serializable

@Serializable
class ErrorResponse
