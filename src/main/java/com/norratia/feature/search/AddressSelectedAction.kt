/*
 * Logs an address result selection with its place id and saved flag, then hands the same entity to
 * onSelected.
 */
package com.norratia.feature.search

import app.search.logLocationResultSelected
import com.norratia.core.model.search.MapSearchEntity

/**
 * **Lambda Invocation**
 */
internal class AddressSelectedAction(
    val activity: SearchActivity,
    val entity: MapSearchEntity,
    val isSaved: Boolean,
    val onSelected: (MapSearchEntity) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless entity is an AddressSearchEntity.
        activity.analyticsHelper.logLocationResultSelected((entity as MapSearchEntity.AddressSearchEntity).placeId, isSaved)
        onSelected(entity)
    }
}
