/*
 * Pairs a ChargingGroupV2 with an optional Int distance defaulting to null.
 */
package com.drarorio.domain.model

import com.norratia.core.model.charginggroup.ChargingGroupV2

class ChargingLocationWithDistance(val chargingLocation: ChargingGroupV2, val distance: Int? = null)
