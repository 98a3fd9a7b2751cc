/*
 * Prints the receipt download error's stack trace, then calls the caller's error callback.
 */
package com.eltetix.laadpalen.viewmodel

class ReceiptErrorHandler(private val onError: () -> Unit): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        onError()
    }
}
