/*
 * Turns a charge plan loading error into the NotLoaded state carrying that throwable.
 */
package com.eltetix.laadpalen.viewmodel

object ChargePlanErrorMapper :
    (Throwable) -> ChargePlanViewModel.ChargePlanState {
    override fun invoke(it: Throwable): ChargePlanViewModel.ChargePlanState =
        ChargePlanViewModel.ChargePlanState.NotLoaded(it)
}
