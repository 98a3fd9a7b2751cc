/*
 * Screen states: idle, results with recents, or an empty query that lists recents.
 */
package com.norratia.feature.search

import com.norratia.core.model.search.MapSearchEntity

sealed interface SearchState {
    object Idle : SearchState
    data class Success(
        val searchResult: List<MapSearchEntity> = emptyList(),
        val recentSearchResult: List<MapSearchEntity> = emptyList(),
    ) : SearchState {
        /**
         * Recents are ignored, so Success with only recents reports no results.
         */
        val hasNoResults: Boolean
            get() = searchResult.isEmpty()
    }

    data class EmptyQuery(
        val recentSearchResult: List<MapSearchEntity> = emptyList(),
    ) : SearchState
}
