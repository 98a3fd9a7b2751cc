/*
 * Picks one cluster status from the favorite and availability flags, favorite first, each status
 * having a key built from its name.
 */
package com.norratia.core.model.cluster

enum class ClusterStatus {
    FAVORITE, AVAILABLE, UNAVAILABLE;

    /**
     * For example, FAVORITE yields CLUSTER_STATUS_FAVORITE.
     */
    val key get() = "CLUSTER_STATUS_${this.name}"

    companion object {
        fun create(isFavorite: Boolean, isAvailable: Boolean) = when {
            isFavorite -> FAVORITE
            isAvailable -> AVAILABLE
            else -> UNAVAILABLE
        }
    }
}
