/*
 * Keeps the current charging location and charging point in two BehaviorSubjects seeded from
 * stored preferences. It derives favorite and monitored flags for the selected point by combining
 * it with streams from the favorites and monitoring controllers. The select methods emit only when
 * the new value differs, then persist it, and a changed location also posts a
 * FavoritesChangedEvent on the default EventBus. Loading and issue reporting pass straight through
 * to the charging API, with an attached image compressed first.
 */
package app.charging

import android.content.Context
import android.graphics.Bitmap
import api.client.ChargingApi
import api.client.ChargingPreferences
import app.search2.FavoritesChangedEvent
import app.ui.ImageUtils
import com.drarorio.domain.model.Optional
import com.drarorio.domain.filter.FavoriteParamsFilter
import com.drarorio.domain.model.ReportIssueUserData
import com.drarorio.domain.model.SelectedChargingLocation
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.chargingpoint.ChargingPointNew
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the selected charging location and the selected charging point,
 * and exposes flags derived from the selected charging point.
 */
class ChargingSelectionViewModel(
    private val applicationContext: Context,
    private val mobileBackendRepository: ChargingApi,
    private val localUserRepository: ChargingPreferences,
    private val favoriteController: app.charging.FavoriteChargingPoints,
    private val monitoredChargingPointsController: app.charging.ChargingPointMonitor,
    private val chargingLocationLoader: app.charging.BackendClient
) {

    /**
     * Seeded with the saved location so every subscriber gets the current selection at once. The
     * Optional wrapper lets an empty selection travel through the stream, since RxJava 2 rejects
     * null items.
     */
    private val selectedLocationSubject =
        BehaviorSubject.create<Optional<SelectedChargingLocation?>>().apply {
            onNext(Optional.of(localUserRepository.getSelectedChargingLocation()))
        }

    private val selectedPointSubject =
        BehaviorSubject.create<Optional<ChargingPointNew?>>().apply {
            onNext(Optional.of(localUserRepository.getSelectedChargingPoint()))
        }

    /**
     * combineLatest emits only after both the selection and the favorite params have emitted once,
     * then recomputes on each change of either; an empty selection yields false.
     */
    val matchesFavoritesObservable: Observable<Boolean> =
        Observable.combineLatest(
            selectedPointSubject,
            favoriteController.observeFavoriteParams(),
            { selectedChargingPoint: Optional<ChargingPointNew?>, favoriteParams -> isMatchingFavorites(selectedChargingPoint, favoriteParams) }
        )

    /**
     * Recomputed whenever the selection or the monitored groups emit. LATEST keeps only the newest
     * selection if downstream lags, and the result is delivered on the main thread.
     */
    val monitoredMatchesFlowable: Flowable<Boolean> =
        Flowable.combineLatest(
            selectedPointSubject.toFlowable(BackpressureStrategy.LATEST),
            monitoredChargingPointsController.observeMonitoredGroups(),
            { selectedChargingPoint, monitoredChargingGroups ->
                isMatchingMonitored(selectedChargingPoint, monitoredChargingGroups)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private val favoriteParamsFilter: FavoriteParamsFilter =
        FavoriteParamsFilter()

    /**
     * Unwraps the Optional; null when nothing is selected.
     */
    fun getSelectedLocation(): SelectedChargingLocation? =
        selectedLocationSubject.value?.value

    fun getSelectedLocationObservable(): Observable<Optional<SelectedChargingLocation?>> =
        selectedLocationSubject

    fun getSelectedChargingPoint(): ChargingPointNew? =
        selectedPointSubject.value?.value

    fun getSelectedChargingPointObservable(): Observable<Optional<ChargingPointNew?>> =
        selectedPointSubject

    /** The selected point each time one is selected or its details are reloaded. */
    val chargingPointUpdates: Observable<ChargingPointNew>
        get() = selectedPointSubject.filter { it.value != null }.map { it.value!! }

    /** The points of the selected location, as a group. */
    val chargingGroupList: Flowable<com.norratia.core.model.charginggroup.ChargingGroup>
        get() = selectedLocationSubject.filter { it.value != null }
            .map { com.norratia.core.model.charginggroup.ChargingGroup(it.value!!.chargingPoints) }
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Because the subject replays its latest value, the seeded selection is delivered here too,
     * followed by every later change, each on the main thread.
     */
    init {
        selectedPointSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { optionalPoint ->
                    onChargingPointSelected(optionalPoint.value)
                },
                onError = { it.printStackTrace() }
            )
    }

    private fun isMatchingFavorites(
        selectedChargingPoint: Optional<ChargingPointNew?>,
        favoriteParams: List<com.norratia.core.model.favorite.FavoriteParams>
    ): Boolean {
        if (selectedChargingPoint.value == null) return false
        return favoriteParamsFilter.isChargingPointMatchingFavoriteParams(
            favoriteParams,
            selectedChargingPoint.value
        )
    }

    private fun isMatchingMonitored(
        selectedChargingPoint: Optional<ChargingPointNew?>,
        monitoredChargingGroups: List<com.norratia.core.model.monitored.MonitoredChargingGroup>
    ): Boolean {
        if (selectedChargingPoint.value == null) return false
        return monitoredChargingPointsController.isChargingPointMonitored(selectedChargingPoint.value)
    }

    fun onChargingPointSelected(point: ChargingPointNew?) {
        // No action is taken on selection.
    }

    fun selectChargingPoint(point: ChargingPointNew?) {
        // Compared with equals, so selecting a point equal to the current one emits nothing and
        // saves nothing, and chargingPointUpdates does not fire again.
        if (selectedPointSubject.value?.value != point) {
            selectedPointSubject.onNext(Optional.of(point))
            localUserRepository.saveSelectedChargingPoint(point)
        }
    }

    fun selectChargingLocation(location: SelectedChargingLocation?) {
        // Same equality guard as for points; the event is posted only after the new location has
        // been emitted and saved.
        if (selectedLocationSubject.value?.value != location) {
            selectedLocationSubject.onNext(Optional.of(location))
            localUserRepository.saveSelectedChargingLocation(location)
            org.greenrobot.eventbus.EventBus.getDefault().post(FavoritesChangedEvent())
        }
    }

    /**
     * Load charging points by group - delegated to repository
     */
    fun loadChargingPoints(chargingGroup: ChargingGroupV2) =
        mobileBackendRepository.getChargingPoints(chargingGroup)

    /**
     * Load charging point details - delegated to repository
     */
    fun loadChargingPointDetails(chargingPointUUID: String) =
        mobileBackendRepository.getChargingPointDetails(chargingPointUUID)

    /**
     * Load charging point neighbours - delegated to repository
     */
    fun loadChargingPointNeighbours(chargingPointUUID: String) =
        mobileBackendRepository.getChargingPointNeighbours(chargingPointUUID)

    /**
     * Report charging point issue - delegates to repository
     */
    fun reportIssue(
        chargingPointUUID: String,
        message: String,
        bitmap: Bitmap?,
        reason: String
    ): Completable {
        // Message and reason are bundled once and sent the same way in both branches.
        val issueData = ReportIssueUserData(message, reason)
        return if (bitmap != null) {
            // The size limit is 512 × 1024 = 524288 bytes. A null result from the compressor makes
            // the !! throw here, before any Completable is returned.
            val compressedImage = ImageUtils.compressToSizeLimit(applicationContext, bitmap, 512.0 * 1024.0)!!
            mobileBackendRepository.reportIssue(chargingPointUUID, issueData, compressedImage)
        } else {
            // Without a bitmap the issue is sent with no image.
            mobileBackendRepository.reportIssue(chargingPointUUID, issueData, null)
        }
    }
}
