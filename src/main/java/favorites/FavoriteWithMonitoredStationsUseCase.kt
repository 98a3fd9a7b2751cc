package favorites

import app.favorites.sync.FavoriteSync
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import monitoring.ChargingGroupMonitorApi
import state.ChargingPointList

/**
 * Monitored groups first, favourite groups second, re-emitted whenever either side changes.
 */
class FavoriteWithMonitoredStationsUseCase(
    private val chargingGroupMonitor: ChargingGroupMonitorApi,
    private val favoriteSync: FavoriteSync
) {

    fun execute(): Flow<Pair<ChargingPointList<MonitoredChargingGroup>, ChargingPointList<ChargingGroup>>> =
        combine(
            chargingGroupMonitor.getMonitoredChargingPoints(),
            favoriteSync.observeFavoriteSync()
        ) { monitored, favorites -> monitored to favorites }
}
