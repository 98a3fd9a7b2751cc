/*
 * Wraps an item of any type with a flag telling whether it is marked favorite.
 */
package com.drarorio.domain.model

data class FavoritableItem<T>(
  val item: T,
  val isFavorite: Boolean
)
