package com.norratia.core.model.groupppingspec

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.chargingpoint.PriceComponents
import com.norratia.core.model.location.Coordinates

data class ChargingGroupSpecification(
    val plugTypes: Set<PlugType>,
    val watts: Int,
    val coordinates: Coordinates,
    val operator: String,
    val priceComponent: PriceComponents?
) {
    // Specifications count as equal when their points lie within 4.0 of each other
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other is ChargingGroupSpecification) {
            // Points may lie up to 4.0 apart as measured by calculateDistance. Every other field
            // must match exactly, and a null priceComponent only matches another null.
            return this.coordinates.calculateDistance(other.coordinates) <= 4.0 &&
                    this.plugTypes == other.plugTypes &&
                    this.watts == other.watts &&
                    this.operator == other.operator &&
                    this.priceComponent == other.priceComponent
        }
        // Any.equals compares identity, which was already ruled out above, so any other type
        // compares unequal.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // priceComponent is left out of the hash. Coordinates are left out as well, since equal
        // specifications may lie up to 4.0 apart.
        return (operator.hashCode() + plugTypes.hashCode() + watts.hashCode())
    }

    companion object {
        fun fromChargingPoint(chargingPoint: ChargingPointNew): ChargingGroupSpecification {
            return ChargingGroupSpecification(
                plugTypes = chargingPoint.plugTypes,
                watts = chargingPoint.power,
                coordinates = chargingPoint.coordinates,
                operator = chargingPoint.operator,
                priceComponent = chargingPoint.priceComponent
            )
        }
    }
}
