/*
 * Immutable charging point record whose derived members turn its connectors and location into
 * display values and opening-hours checks. Connector-based values are recomputed from the
 * connector set on each read. The address helpers put an empty string in place of a missing
 * location part, except address, which requires one. The opening checks look only at the entry
 * whose name equals IsoDateFormat.todayName().
 */
package com.norratia.core.model.chargingpoint

import com.norratia.core.model.location.Location
import java.util.UUID
import util.IsoDateFormat

data class ChargingPointNew(
    val uuid: UUID,
    val stationUUID: UUID?,
    val status: ChargingPointStatus,
    val statusUpdateTimestamp: String? = null,
    val location: Location,
    val operator: String,
    val subOperator: String?,
    val priceComponent: PriceComponents? = null,
    val description: String? = null,
    val name: String? = null,
    val evseId: String? = null,
    val visualId: String? = null,
    val displayName: String? = null,
    val connectors: Set<ConnectorNew> = emptySet(),
    val openingTimes: List<OpeningTime>? = null,
    val remoteChargingPossible: Boolean = false,
    val owner: String? = null,
    val category: ChargingStationCategory? = null,
    val supportedRemoteChargingPaymentMethods: SupportedRemoteChargingPaymentMethods? = null,
    val canReportIssues: Boolean = false
) {
    val plugTypes: Set<PlugType>
        get() = HashSet<PlugType>().apply {
            this@ChargingPointNew.connectors.forEach {
                add(it.plugType)
            }
        }

    /**
     * Adds one entry per connector in the set's iteration order, so equal powers on different
     * connectors are kept.
     */
    fun getPowerSet(): List<Int> = mutableListOf<Int>().apply {
        connectors.forEach { add(it.power) }
    }

    val power: Int
        get() = connectors.map { it.power }.firstOrNull() ?: 0

    val city get() = location.city

    val coordinates get() = location.coordinates

    /**
     * Throws NullPointerException when the location has no address.
     */
    val address: String get() = location.address!!

    fun getPostalCodeCity(): String {
        val city = location.city
        val postalCode = location.postalCode
        // With postal code "10115" and city "Berlin" the result is "10115 Berlin". A postal code
        // with no city gives "".
        return when {
            city == null -> ""
            postalCode == null -> city
            else -> "$postalCode $city"
        }
    }

    fun getFullAddress2Lines(): String {
        // Missing parts become empty strings, so a location with only the city "Oslo" gives a
        // newline, then a space, then "Oslo".
        return (location.address ?: "") + "\n" +
            (location.postalCode ?: "") +
            " ${location.city ?: ""}"
    }

    fun getIdNumber(): String {
        return displayName ?: ""
    }

    fun getAddressCity2Lines(): String {
        return (location.address ?: "") + "\n" + (location.city ?: "")
    }

    fun getAddressCity(): String {
        return (location.address ?: "") + ", " + (location.city ?: "")
    }

    /**
     * True only when there are exactly seven entries and each is open 24 hours. A null list gives
     * false.
     */
    fun isOpened24by7() = openingTimes?.size == 7 && openingTimes.all { it.isChargingPointOpened24h() }

    /**
     * A null list, or no entry for today, gives false.
     */
    fun isOpened24h() = openingTimes?.any {
        it.name == IsoDateFormat.todayName() && it.isChargingPointOpened24h()
    } ?: false

    fun isOpenedNow() = openingTimes?.any {
        it.name == IsoDateFormat.todayName() && it.isChargingPointOpenedNow()
    } ?: false
}
