/*
 * Formats an energy quantity as one-decimal text plus its unit, rounding the value's string form
 * with HALF_DOWN: 12.25 gives 12.2, 12.26 gives 12.3, and 12 prints as 12.0.
 */
package com.eltetix.laadpalen.viewmodel

import com.drarorio.domain.model.DimensionalQuantity
import java.math.BigDecimal
import java.math.RoundingMode

object ChargedVolumeMapper :
    (DimensionalQuantity) -> ChargePlanViewModel.VolumeState {
    override fun invoke(it: DimensionalQuantity): ChargePlanViewModel.VolumeState = ChargePlanViewModel.VolumeState.Loaded(
        "${BigDecimal(it.value.toString()).setScale(1, RoundingMode.HALF_DOWN).toDouble()} ${it.unit}",
    )
}
