package app.mapping

import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType

/**
 * Plug types are matched by constant name in both directions. valueOf throws
 * IllegalArgumentException when the target enum has no constant with that name.
 */
fun PlugType.toNetworkPlugType(): NetworkPlugType = NetworkPlugType.valueOf(this.name)

fun NetworkPlugType.toPlugType(): PlugType = PlugType.valueOf(this.name)
