package app.mapping

import com.norratia.core.model.chargingpoint.PriceComponent
import com.norratia.core.model.chargingpoint.PriceComponentElement
import com.norratia.core.model.chargingpoint.PriceComponentType
import com.norratia.core.model.chargingpoint.PriceComponents
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponent
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponentElement
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponentType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPriceComponents

/**
 * Elements keep their order.
 */
fun NetworkPriceComponent.toPriceComponent() = PriceComponent(
    type = type.toPriceComponentType(),
    elements = this.elements.map { it.toPriceComponentElement() }
)

fun NetworkPriceComponentElement.toPriceComponentElement() = PriceComponentElement(
    price = price,
    unit = unit,
)

/**
 * The type is looked up by name and throws IllegalArgumentException when PriceComponentType has no
 * constant with that name.
 */
fun NetworkPriceComponentType.toPriceComponentType() = PriceComponentType.valueOf(name)

/**
 * Components keep their order, and an empty list gives an empty PriceComponents.
 */
fun NetworkPriceComponents.toPriceComponents() = PriceComponents(
    components = components.map { it.toPriceComponent() }
)
