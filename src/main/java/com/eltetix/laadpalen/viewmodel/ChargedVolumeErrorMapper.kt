/*
 * Turns a charged-volume loading error into the VolumeState NotLoaded state carrying that
 * throwable.
 */
package com.eltetix.laadpalen.viewmodel

object ChargedVolumeErrorMapper :
    (Throwable) -> ChargePlanViewModel.VolumeState {
    override fun invoke(it: Throwable): ChargePlanViewModel.VolumeState =
        ChargePlanViewModel.VolumeState.NotLoaded(it)
}
