/*
 * Wraps a value, possibly null, creatable only through of().
 */
package com.drarorio.domain.model

data class Optional<T> private constructor(val value: T) {

    companion object {
        fun <T> of(o: T): Optional<T> {
            return Optional(o)
        }
    }
}
