package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.PlugType

data class ChargingPointNew(
    val id: Long,
    val stationId: Long?,
    val status: ChargingPointStatus,
    val location: Location,
    val operator: String,
    val pricing: PricingNew? = null,
    val description: String? = null,
    val name: String? = null,
    val evseId: String? = null,
    val visualId: String? = null,
    val connectors: Set<ConnectorNew> = emptySet(),
    val openingTimes: List<OpeningTime> = emptyList(),
    val remoteChargingPossible: Boolean = false,
    val owner: String? = null
) {

    fun getCoordinates(): Coordinates = location.coordinates

    /**
     * Throws NullPointerException when the location has no address.
     */
    fun getAddress(): String = location.address!!

    fun getCity(): String? = location.city

    /**
     * Missing parts become empty, so address "A 1" with a null city gives "A 1, ".
     */
    fun getAddressCity(): String = (location.address ?: "") + ", " + (location.city ?: "")

    /**
     * Here and below, a missing address or city becomes empty; a missing postal code appears as
     * the text "null".
     */
    fun getAddressCity2Lines(): String = (location.address ?: "") + "\n" + (location.city ?: "")
    fun getFullAddress2Lines(): String = (location.address ?: "") + "\n" + location.postalCode + " " + (location.city ?: "")

    fun getPostalCodeCity(): String {
        val city = location.city
        val postalCode = location.postalCode
        // Without a city the result is empty, even when a postal code exists.
        if (city == null) return ""
        return if (postalCode == null) city else "$postalCode $city"
    }

    /**
     * Gets a single charging point's power in watts.
     * The power of the first connector is returned.
     * Warning: If there are no connectors, 0 is returned
     * @return power in watts
     */
    fun getPower(): Int = connectors.map { it.power }.firstOrNull() ?: 0

    /**
     * Gets a list of power values of all connectors.
     * @return list of power values
     */
    fun getPowerSet(): List<Int> = connectors.map { it.power }

    /**
     * Gets a set of all plug types of all connectors.
     * @return set of plug types
     */
    fun getPlugTypes(): Set<PlugType> = connectors.map { it.plugType }.toSet()

    /**
     * returns the charging points identifier number
     */
    fun getIdNumber(): String? {
        // Priority is visualId, then evseId, then name; the first non-null one wins, otherwise
        // null.
        visualId?.let { return it }
        evseId?.let { return it }
        // Names containing "=!=" are cut after their first "=!=" separator.
        name?.let { return if (it.contains("=!=")) it.substring(it.indexOf("=!=", 0) + 3, it.length) else it }
        return null
    }
}
