/*
 * Passes the downloaded receipt's path on to the given open callback.
 */
package com.eltetix.laadpalen.viewmodel

class PdfOpenHandler(private val openReceipt: (String) -> Unit): (String) -> Unit {
    override fun invoke(path: String) {
        openReceipt(path)
    }
}
