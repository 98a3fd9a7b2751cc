/*
 * Selects a search entity's id and returns it typed as Any.
 */
package com.norratia.feature.search

import com.norratia.core.model.search.MapSearchEntity

/**
 * **Lambda Invocation**
 */
internal object EntityIdSelector : (MapSearchEntity) -> Any {
    override fun invoke(it: MapSearchEntity): Any = it.id
}
