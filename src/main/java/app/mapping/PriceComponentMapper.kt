/*
 * Converts network pricing into the core model from the bottom up. toPriceComponents maps each
 * component through toPriceComponent, which maps its type and each of its elements. Elements keep
 * their price, minute range and time window unchanged.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.PriceComponent
import com.norratia.core.model.chargingpoint.PriceComponentElement
import com.norratia.core.model.chargingpoint.PriceComponentType
import com.norratia.core.model.chargingpoint.PriceComponents
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponent
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponentElement
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponentType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponents

fun NetworkPriceComponentElement.toPriceComponentElement(): PriceComponentElement {
    return PriceComponentElement(
        price = price,
        startMinute = startMinute,
        endMinute = endMinute,
        timeFrom = timeFrom,
        timeTo = timeTo
    )
}

fun NetworkPriceComponentType.toPriceComponentType(): PriceComponentType {
    return when (this) {
        NetworkPriceComponentType.FIXED -> PriceComponentType.FIXED
        NetworkPriceComponentType.TIME -> PriceComponentType.TIME
        NetworkPriceComponentType.KWH -> PriceComponentType.KWH
    }
}

fun NetworkPriceComponent.toPriceComponent(): PriceComponent {
    return PriceComponent(
        elements = elements.map { it.toPriceComponentElement() },
        type = type.toPriceComponentType(),
    )
}

/**
 * The receiver itself may be null. The result is null when the receiver, its currency or its
 * component list is null, so prices without a currency are dropped entirely. An empty component
 * list still yields a PriceComponents with no components.
 */
fun NetworkPriceComponents?.toPriceComponents(): PriceComponents? {
    val currency = this?.currency
    val componentList = this?.components
    return if (currency != null && componentList != null) {
        PriceComponents(
            components = componentList.map { it.toPriceComponent() },
            currency = currency,
        )
    } else {
        null
    }
}
