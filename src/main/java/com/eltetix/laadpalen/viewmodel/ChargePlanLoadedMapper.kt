/*
 * Maps a loaded charge plan to the Loaded state, keeping only its list of periods.
 */
package com.eltetix.laadpalen.viewmodel

import com.drarorio.domain.model.ChargePlan

object ChargePlanLoadedMapper :
    (ChargePlan) -> ChargePlanViewModel.ChargePlanState {
    override fun invoke(it: ChargePlan): ChargePlanViewModel.ChargePlanState =
        ChargePlanViewModel.ChargePlanState.Loaded(it.periods)
}
