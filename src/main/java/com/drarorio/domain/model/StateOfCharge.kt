/*
 * Holds a current and an expected integer value, implementing java.io.Serializable.
 */
package com.drarorio.domain.model

import java.io.Serializable

data class StateOfCharge(
    val current: Int,
    val expected: Int
) : Serializable
