/*
 * Keeps an in-memory, address-sorted list of monitored charging points whose stop date has not
 * passed, fed by the local repository's flow and read by the lookup and grouping methods.
 * Construction wires the repository stream into monitoredPointsSubject on the main thread. It also
 * starts a one-shot job that takes the first repository snapshot and hands its expired points back
 * to the repository for saving. Until the first snapshot arrives, every lookup sees an empty list.
 */
package app.charging

import api.client.ChargingApi
import api.client.ChargingPreferences
import app.charging2.LocalChargingPointsRepository
import app.scheduling.ChargingSessionScheduler
import app.search2.FavoritesChangedEvent
import com.drarorio.domain.model.ChargingLocation
import com.drarorio.domain.transformations.ChargingGroupTransformations
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.monitored.MonitoredChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.logging.AppLogger
import util.Clock

/**
 * 充电点监控管理器，维护被监控充电点的本地缓存并清理已过期的点位。
 */

class ChargingPointMonitor(
    private val localChargingPointsRepository: LocalChargingPointsRepository,
    private val mobileBackendRepository: ChargingApi,
    private val inchargeJobScheduler: ChargingSessionScheduler,
    private val userRepository: ChargingPreferences,
    private val appClock: Clock
) {
    /**
     * Replays only the latest filtered, sorted list to each new subscriber, so
     * observeMonitoredGroups starts from the current state.
     */
    private val monitoredPointsSubject: BehaviorSubject<List<MonitoredChargingPoint>> = BehaviorSubject.create()

    init {
        // Each repository emission drops expired points, is sorted by address and is pushed on the
        // main thread together with a FavoritesChangedEvent, so the event fires on every emission
        // even when the visible list is unchanged. Errors are only printed, which ends this
        // subscription for good.
        observeMonitoredPoints()
            .subscribeOn(Schedulers.io())
            .map { list -> list.filterNot { point -> point.isExpired(appClock) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    monitoredPointsSubject.onNext(it.sortedBy { point -> point.chargingPoint.address })
                    EventBus.getDefault().post(FavoritesChangedEvent())
                },
                onError = { it.printStackTrace() }
            )
        // Runs after the subscription above, so the repository flow is collected twice, once by
        // each subscription.
        startTimeoutJob()
    }

    fun startTimeoutJob() {
        AppLogger.log(ChargingPointMonitor::class.java.simpleName + ": Monitoring Timeout job")
        // firstOrError takes a single snapshot and then disposes the upstream, which cancels the
        // blocking collection; points that expire later are not handled by this job.
        observeMonitoredPoints().firstOrError()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { monitoredPoints -> removeExpiredPoints(monitoredPoints) },
                onError = { t -> t.printStackTrace() }
            )
    }

    fun observeMonitoredGroups(): Flowable<List<MonitoredChargingGroup>> {
        // BackpressureStrategy.LATEST keeps only the newest grouped list when a slow consumer
        // falls behind.
        return monitoredPointsSubject
            .map { monitoredPoints -> ChargingGroupTransformations.toMonitoredChargingGroups(monitoredPoints) }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun getMonitoredPoints(): List<MonitoredChargingPoint> {
        return monitoredPointsSubject.value ?: emptyList()
    }

    /**
     * True as soon as one point of the group shares a uuid with a monitored point; a group with no
     * points is never monitored.
     */
    fun isGroupMonitored(chargingGroup: ChargingGroup): Boolean {
        val list = getMonitoredPoints()
        return chargingGroup.chargingPoints.any { cp -> list.any { it.chargingPoint.uuid == cp.uuid } }
    }

    fun isChargingGroupV2Monitored(chargingPoint: ChargingGroupV2): Boolean {
        return getMonitoredPoints().any { chargingPoint.chargingPointUUIDS.contains(it.chargingPoint.uuid) }
    }

    fun isLocationMonitored(chargingLocation: ChargingLocation): Boolean {
        val list = getMonitoredPoints()
        return chargingLocation.getChargingPoints().any { cp -> list.any { it.chargingPoint.uuid == cp.uuid } }
    }

    fun isChargingPointMonitored(chargingPoint: ChargingPointNew): Boolean {
        return getMonitoredPoints().any { it.chargingPoint.uuid == chargingPoint.uuid }
    }

    /**
     * A point with no stopDate never expires; one whose stopDate is 10:00 counts as expired for
     * any clock reading after 10:00.
     */
    fun MonitoredChargingPoint.isExpired(appClock: Clock): Boolean {
        return stopDate?.before(appClock.now()) ?: false
    }

    fun persistChargingPoints(chargingPoints: Set<ChargingPointNew>) {
        // runBlocking holds an io thread until the save finishes; both callbacks are empty, so a
        // failed save is silently dropped, and an empty set is still passed to the repository.
        Observable.fromCallable { runBlocking { localChargingPointsRepository.saveChargingPoints(chargingPoints) } }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {},
                onComplete = {}
            )
    }

    fun removeExpiredPoints(monitoredChargingPoints: List<MonitoredChargingPoint>) {
        val points = monitoredChargingPoints
            .filter { point -> point.isExpired(appClock) }
            .map { it.chargingPoint }
            .toSet()
        persistChargingPoints(points)
    }

    /** The repository's monitored points as an Rx stream; collected on the subscribing thread. */
    private fun observeMonitoredPoints(): Observable<List<MonitoredChargingPoint>> = Observable.create { emitter ->
        try {
            // Disposing the emitter runs this cancellable, which cancels the runBlocking scope and
            // ends collect with a CancellationException.
            runBlocking {
                emitter.setCancellable { cancel() }
                localChargingPointsRepository.observeMonitoredChargingPoints().collect { emitter.onNext(it) }
            }
        } catch (e: CancellationException) {
            // That exception is swallowed when it comes from disposal; any other cancellation is
            // rethrown into Observable.create, which reports it as an error.
            if (!emitter.isDisposed) throw e
        }
    }
}
