package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingStationCategory
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import com.norratia.core.model.toremove.WattsValue
import util.IsoDateFormat

/**
 * Set of [ChargingPointNew] at one location.
 */
@Deprecated("Deprecated")
data class ChargingLocation(private val coordinates: Coordinates, private val chargingPoints: Set<ChargingPointNew>) {

    /**
     * An empty set throws IllegalArgumentException, which keeps first() in getLocation from
     * failing.
     */
    init {
        require(chargingPoints.isNotEmpty()) { "Parameter chargingStations cannot be an empty list." }
    }

    fun getCoordinates(): Coordinates = coordinates

    fun getChargingPoints(): Set<ChargingPointNew> = chargingPoints

    fun hasFastChargers(): Boolean {
        chargingPoints.forEach {
            // One fast charger anywhere in the set is enough to return true.
            if (WattsValue(it.power).isFastCharger()) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the first point's location; which point is first follows the set's iteration order.
     */
    fun getLocation(): Location {
        // todo: are all location required to be the same?
        return chargingPoints.first().location
    }

    /**
     * Plug types from all connectors are merged, so duplicates collapse into one entry.
     */
    fun getPlugTypes(): Set<PlugType> {
        val types = HashSet<PlugType>()
        chargingPoints.forEach {
            it.connectors.forEach {
                types.add(it.plugType)
            }
        }
        return types
    }

    /**
     * Only today's opening entry is checked, and points with null openingTimes are skipped.
     */
    fun isOpened24h(): Boolean {
        chargingPoints.forEach {
            it.openingTimes?.forEach {
                if (it.name == IsoDateFormat.todayName()) {
                    if (it.isChargingPointOpened24h()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isOpenedNow(): Boolean {
        chargingPoints.forEach {
            it.openingTimes?.forEach {
                if (it.name == IsoDateFormat.todayName()) {
                    // Comparing with true makes a null result count as not open.
                    if (it.isChargingPointOpenedNow() == true) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getTitle(): String {
        return getLocation().address + "@" + coordinates.latitude + ":" + coordinates.longitude
    }

    fun isSameLocation(otherChargingLocation: ChargingLocation): Boolean {
       return getTitle() == otherChargingLocation.getTitle()
    }

    /**
     * Hidden charging location are ChargingGroups on map that contain only SEMIPUBLIC chargingPoints
     * @return true if all chargingPoints of the group are SEMIPUBLIC
     */
    fun shouldBeHiddenOnMap(): Boolean {
        // Returns true only when every point is SEMIPUBLIC; init rules out the empty case.
        chargingPoints.forEach {
            if (it.category == ChargingStationCategory.SEMIPUBLIC) {
                // skip if it is semipublic
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Partially visible charging locations are ChargingGroups on map that contain at least one
     * SEMIPUBLIC and one PUBLIC chargingPoints
     */
    fun shouldBePartiallyVisibleOnMap(): Boolean {
        // Categories other than SEMIPUBLIC and PUBLIC never affect the result.
        if (!chargingPoints.any { it.category == ChargingStationCategory.SEMIPUBLIC }) {
            // no SEMIPUBLIC
            return false
        } else {
            if (chargingPoints.any { it.category == ChargingStationCategory.PUBLIC }) {
                // at least one PUBLIC
                return true
            }
            return false
        }
    }
}
