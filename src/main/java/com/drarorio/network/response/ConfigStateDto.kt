/*
 * Holds one state string; because there is no annotation, the JSON key must be "state".
 */
package com.drarorio.network.response

data class ConfigStateDto(
    val state: String
)
