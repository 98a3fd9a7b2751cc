/*
 * Logs charge plan loading failures as warnings under a fixed tag.
 */
package com.eltetix.laadpalen.viewmodel

import android.util.Log

object ChargePlanErrorLogger :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Log.w("ChargePlanViewModelVM", "Error when loading charge plan", it)
    }
}
