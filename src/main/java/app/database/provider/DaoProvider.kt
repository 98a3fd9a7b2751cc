/*
 * Builds repository objects over a given AppDatabase. Each method constructs a new instance on
 * every call, with no caching. The class and its methods are open, so a subclass can override any
 * of them to return other implementations.
 */
package app.database.provider

import app.charging2.ChargingPointRepositoryImpl
import app.charging2.FavoriteRepository
import app.charging2.FavoriteSource
import app.charging2.FavoritesRepository
import app.charging2.LocalChargingPointsRepository
import app.charging2.LocationRepository
import app.charging2.SessionRepository
import app.charging2.SessionRepositoryImpl
import com.drarorio.database.AppDatabase

open class DaoProvider {

    /**
     * Calling this twice with the same database returns two separate repository objects.
     */
    open fun provideChargingGroupDao(database: AppDatabase): LocalChargingPointsRepository {
        return ChargingPointRepositoryImpl(database)
    }

    open fun provideFavoritesDao(database: AppDatabase): FavoritesRepository {
        return SessionRepositoryImpl(database)
    }

    open fun provideMonitoredPointsDao(database: AppDatabase): FavoriteSource {
        return FavoriteRepository(database)
    }

    open fun provideLocationDao(database: AppDatabase): LocationRepository {
        return SessionRepository(database)
    }
}
