/*
 * Pairs a searched entity with the kind of entry it represents.
 */
package com.drarorio.domain.model.search

data class SearchItem(
    val searchedEntity: SearchedEntity,
    val type: Type,
) {
    enum class Type {
        NORMAL,
        RECENTLY_SEARCHED,
        HOME,
        WORK,
    }
}
