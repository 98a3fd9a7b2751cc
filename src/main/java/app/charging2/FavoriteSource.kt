package app.charging2

import com.norratia.core.model.favorite.FavoriteParams

interface FavoriteSource {

    suspend fun getFavorites(): List<FavoriteParams>

    suspend fun saveFavorite(favoriteParams: FavoriteParams)

    suspend fun removeFavorite(favoriteParams: FavoriteParams)

    suspend fun clearFavorites()
}
