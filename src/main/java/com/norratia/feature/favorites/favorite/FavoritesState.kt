/*
 * Lists the favorites screen states: initial, loading, a list of items, or empty; both loaded
 * states carry a hasNetworkIssue flag.
 */
package com.norratia.feature.favorites.favorite

sealed interface FavoritesState {
  object InitialFavorites : FavoritesState
  object LoadingFavorites : FavoritesState

  data class SuccessState(
    val data: List<FavoriteItem>,
    val hasNetworkIssue: Boolean
  ) : FavoritesState

  data class EmptyState(
    val hasNetworkIssue: Boolean
  ) : FavoritesState
}
