/*
 * Keeps a local store of monitored charging points in step with the network service and exposes
 * them as dated groups. getMonitoredChargingPoints observes the local store, first replacing its
 * contents with the server list, then groups each emitted list by monitoring specification and
 * wraps it in a ChargingPointList marked as not a retry. If anything upstream throws, it falls
 * back to the same local observation marked as a retry. monitorPeriod acts on the group stored by
 * setChargingGroup, so that must be set first. monitorPeriod and stopMonitoring change the local
 * store only after the network call reports success.
 */
package monitoring

import app.charging2.LocalChargingPointsRepository
import app.mapping.toMonitorPostRequest
import app.mapping.toMonitoredChargingPoint
import app.network.api.ChargingPointApi
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.groupppingspec.MonitoredChargingGroupSpecification
import com.norratia.core.model.monitored.MonitoredChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingPoint
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointDeleteRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import state.ChargingPointList
import java.util.Date

class ChargingGroupMonitor(
    private val network: ChargingPointApi,
    private val localChargingPointsRepository: LocalChargingPointsRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ChargingGroupMonitorApi {

    /**
     * Shared between setChargingGroup and monitorPeriod; while null, monitorPeriod returns false
     * without any network call.
     */
    private var chargingGroup: ChargingGroup? = null

    override fun setChargingGroup(chargingGroup: ChargingGroup?) {
        this.chargingGroup = chargingGroup
    }

    override fun getMonitoredChargingPoints(): Flow<ChargingPointList<MonitoredChargingGroup>> {
        return localChargingPointsRepository.observeMonitoredChargingPoints()
            .onStart {
                // Runs before the local observation is collected, so the store is refreshed from
                // the server before the first emission; an exception here skips the clear and is
                // handled by the catch below.
                network.getMonitoredChargingPointList()
                    .map {
                        it.toMonitoredChargingPoint()
                    }.also {
                        // The clear runs only after the whole server list has been mapped, so a
                        // mapping failure leaves the old rows in place; each point is then added
                        // on its own with its own start and stop dates.
                        localChargingPointsRepository.clearMonitoredChargingPoints()
                    }.forEach {
                        localChargingPointsRepository.addMonitoredChargingPoints(
                            chargingPoints = listOf(it.chargingPoint),
                            startDate = it.startDate,
                            endDate = it.stopDate,
                        )
                    }
            }.let {
                GroupingRetryFlow(it)
            }.let {
                ListRetryFlow(it, isRetry = false)
            }.catch {
                it.printStackTrace()
                // Fall back to the locally stored points, marked as a retry
                emitAll(
                    ListRetryFlow(
                        GroupingRetryFlow(
                            localChargingPointsRepository.observeMonitoredChargingPoints()
                        ),
                        isRetry = true,
                    )
                )
            }.flowOn(coroutineDispatcher)
    }

    override suspend fun monitorPeriod(startDate: Date?, endDate: Date?): Boolean {
        // Copied into a local so that the null check and both later uses see the same group even
        // if setChargingGroup is called meanwhile.
        val chargingGroup = this.chargingGroup
        if (chargingGroup == null) {
            return false
        }
        // A false result leaves the local store untouched.
        return network.addMonitoredChargingPoint(
            chargingGroup!!.toMonitorPostRequest(startDate, endDate)
        ).also { added ->
            if (added) {
                localChargingPointsRepository.addMonitoredChargingPoints(
                    chargingPoints = chargingGroup!!.chargingPoints,
                    startDate = startDate,
                    endDate = endDate,
                )
            }
        }
    }

    override suspend fun stopMonitoring(chargingGroup: ChargingGroup): Boolean {
        // The server request takes the uuids as upper-case strings.
        val pointIds = chargingGroup.chargingPoints.map {
            it.uuid.toString().uppercase()
        }
        return network.removeMonitoredChargingPoint(
            MonitorChargingPointDeleteRequest(
                chargingPointUUIDs = pointIds.toMutableList()
            )
        ).also { removed ->
            if (removed) {
                localChargingPointsRepository.removeChargingPoints(
                    chargingPoints = chargingGroup.chargingPoints.toList(),
                )
            }
        }
    }

    /**
     * first() takes the store's current emission and then cancels collection; the result is true
     * if any monitored point shares a uuid with any point of the group.
     */
    override suspend fun isMonitored(chargingGroup: ChargingGroup): Boolean {
        return localChargingPointsRepository.observeMonitoredChargingPoints()
            .let { ContainsPointFlow(it, chargingGroup) }
            .first()
    }

    /**
     * Lazy: nothing is read from the source until collect is called, and each source list is
     * grouped as it arrives.
     */
    class GroupingRetryFlow(
        private val group0: Flow<List<MonitoredChargingPoint>>
    ) : Flow<List<MonitoredChargingGroup>> {

        override suspend fun collect(collector: FlowCollector<List<MonitoredChargingGroup>>) {
            group0.collect(GroupingRetryCollector(collector))
        }
    }

    class GroupingRetryCollector(
        private val collector: FlowCollector<List<MonitoredChargingGroup>>
    ) : FlowCollector<List<MonitoredChargingPoint>> {

        override suspend fun emit(value: List<MonitoredChargingPoint>) {
            // groupBy keeps first-seen order, e.g. points A, B, C where A and C give equal
            // specifications emit two groups, (A, C) then (B), with dates taken from the
            // specification.
            value.groupBy {
                MonitoredChargingGroupSpecification.fromMonitoredChargingPoint(it)
            }.map { (spec, points) ->
                MonitoredChargingGroup(
                    chargingGroup = ChargingGroup(points.map { point ->
                        point.chargingPoint
                    }),
                    startDate = spec.startDate,
                    stopDate = spec.stopDate,
                )

            }.let {
                collector.emit(it)
            }
        }
    }

    class ListRetryFlow(
        private val group0: Flow<List<MonitoredChargingGroup>>,
        private val isRetry: Boolean,
    ) : Flow<ChargingPointList<MonitoredChargingGroup>> {

        override suspend fun collect(collector: FlowCollector<ChargingPointList<MonitoredChargingGroup>>) {
            group0.collect(ListRetryCollector(collector, isRetry))
        }
    }

    class ListRetryCollector(
        private val collector: FlowCollector<ChargingPointList<MonitoredChargingGroup>>,
        private val isRetry: Boolean,
    ) : FlowCollector<List<MonitoredChargingGroup>> {

        /**
         * Each list is passed through unchanged, tagged with the fixed retry flag given at
         * construction.
         */
        override suspend fun emit(value: List<MonitoredChargingGroup>) {
            value.let {
                ChargingPointList(chargingPoints = it, isRetry = isRetry)
            }.let {
                collector.emit(it)
            }
        }
    }

    class ContainsPointFlow(
        private val group0: Flow<List<MonitoredChargingPoint>>,
        private val chargingGroup: ChargingGroup,
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            group0.collect(ContainsPointCollector(collector, chargingGroup))
        }
    }

    class ContainsPointCollector(
        private val collector: FlowCollector<Boolean>,
        private val chargingGroup: ChargingGroup,
    ) : FlowCollector<List<MonitoredChargingPoint>> {

        override suspend fun emit(value: List<MonitoredChargingPoint>) {
            // An empty monitored list emits false; matching compares uuids only, checking every
            // monitored point against every point of the group.
            value.any { monitoredPoint ->
                chargingGroup.chargingPoints.any { chargingPoint ->
                    monitoredPoint.chargingPoint.uuid == chargingPoint.uuid
                }
            }.let {
                collector.emit(it)
            }
        }
    }
}
