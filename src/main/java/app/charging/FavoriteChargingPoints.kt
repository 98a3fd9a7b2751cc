package app.charging

import api.client.ChargingApi
import app.charging2.FavoriteRepository
import app.charging2.LocalChargingPointsRepository
import app.search2.FavoritesChangedEvent
import com.norratia.core.model.favorite.FavoriteParams
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.greenrobot.eventbus.EventBus

/**
 * The user's favourite charging groups, kept as favourite params in the local database.
 */
class FavoriteChargingPoints(
    private val localChargingPointsRepository: LocalChargingPointsRepository,
    private val localFavoriteParamsRepository: FavoriteRepository,
    private val mobileBackendRepository: ChargingApi,
) {
    private val favoriteParamsSubject = BehaviorSubject.createDefault<List<FavoriteParams>>(emptyList())

    init {
        localFavoriteParamsRepository.observeFavorites()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                favoriteParamsSubject.onNext(it)
                // The map's details follow the favourites, as they follow the monitored points.
                EventBus.getDefault().post(FavoritesChangedEvent())
            }, onError = { it.printStackTrace() })
    }

    fun observeFavoriteParams(): Observable<List<FavoriteParams>> = favoriteParamsSubject

    private val favoriteParamsFilter = com.drarorio.domain.filter.FavoriteParamsFilter()

    fun isGroupFavorite(chargingGroup: com.norratia.core.model.charginggroup.ChargingGroup): Boolean =
        favoriteParamsFilter.isChargingGroupMatchingFavoriteParams(favoriteParamsSubject.value.orEmpty(), chargingGroup)

    fun isChargingGroupV2Favorite(chargingGroup: com.norratia.core.model.charginggroup.ChargingGroupV2): Boolean =
        favoriteParamsFilter.isChargingGroupV2MatchingFavoriteParams(favoriteParamsSubject.value.orEmpty(), chargingGroup)

    fun isPointFavorite(chargingPoint: com.norratia.core.model.chargingpoint.ChargingPointNew): Boolean =
        favoriteParamsFilter.isChargingPointMatchingFavoriteParams(favoriteParamsSubject.value.orEmpty(), chargingPoint)
}
