/*
 * Binds one search entity to a click callback, so a no-argument click reports that entity.
 */
package com.norratia.feature.search

import com.norratia.core.model.search.MapSearchEntity

/**
 * **Lambda Invocation**
 */
internal class EntityClickAction(val onClick: (MapSearchEntity) -> Unit, val entity: MapSearchEntity) : () -> Unit {
    override fun invoke() {
        onClick(entity)
    }
}
