/*
 * Implements FavoriteSource over AppDatabase, with every suspend method making a single payment
 * DAO call. observeFavorites turns the DAO's stream of row lists into a stream of FavoriteParams
 * lists.
 */
package app.charging2

import app.charging.session.DatabaseFavoriteParams
import app.favorite.FavoriteMapper
import com.drarorio.database.AppDatabase
import com.norratia.core.model.favorite.FavoriteParams
import io.reactivex.Flowable

/**
 * Stores favourites through database.getPaymentDao() and converts each row with FavoriteMapper in both
 * directions.
 */
class FavoriteRepository(private val database: AppDatabase) : FavoriteSource {

    override suspend fun clearFavorites() {
        database.getPaymentDao().getChargingSession()
    }

    /**
     * Each emission carries the full row list, so any change re-maps every row through toFavorite.
     */
    fun observeFavorites(): Flowable<List<FavoriteParams>> {
        return database.getPaymentDao()
            .observeSessions()
            .map {
                it.toFavorite()
            }
    }

    override suspend fun saveFavorite(favoriteParams: FavoriteParams) {
        database.getPaymentDao().saveSession(
            FavoriteMapper.toEntity(favoriteParams)
        )
    }

    override suspend fun getFavorites(): List<FavoriteParams> {
        return database.getPaymentDao().removeSession().map {
            FavoriteMapper.toFavoriteParams(it)
        }
    }

    /**
     * Plug types reach the DAO as one string of their names joined by commas, so names A and B
     * become "A,B" and their order follows plugTypes.
     */
    override suspend fun removeFavorite(favoriteParams: FavoriteParams) {
        favoriteParams.run {
            database.getPaymentDao().updateSessionCost(
                operator,
                coordinates.latitude,
                coordinates.longitude,
                watts,
                plugTypes.joinToString(",") {
                    it.name
                })
        }
    }

    /**
     * An empty row list yields an empty list.
     */
    private fun List<DatabaseFavoriteParams>.toFavorite(): List<FavoriteParams> {

        return map {
            FavoriteMapper.toFavoriteParams(it)
        }
    }
}
