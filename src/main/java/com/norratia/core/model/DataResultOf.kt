/*
 * Holds either a success value or a failure with error details.
 */
package com.norratia.core.model

sealed class DataResultOf<out T> {
    data class Success<out R>(val value: R) : DataResultOf<R>()
    data class Failure(val type: ErrorType, val code: Int?, val throwable: Throwable?) : DataResultOf<Nothing>()
}
