/*
 * Picks the first session of a list; throws NoSuchElementException when the list is empty.
 */
package com.eltetix.laadpalen.viewmodel

import com.drarorio.domain.model.chargingSession.ChargingSession

object FirstSessionSelector : (List<ChargingSession>) -> ChargingSession {
    override fun invoke(it: List<ChargingSession>) = it.first()
}
