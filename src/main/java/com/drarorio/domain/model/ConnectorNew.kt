/*
 * Describes one connector by id and plug type; power defaults to zero.
 */
package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.PlugType

data class ConnectorNew(
    val id: Long,
    val power: Int = 0,
    val plugType: PlugType
)
