/*
 * Turns the latest map viewport into either individual charging group markers or clusters and
 * exposes the result as a StateFlow for the UI. updateProperties feeds a nullable state flow;
 * mapState skips its initial null and, through transformLatest, cancels an unfinished lookup when
 * newer properties arrive. Sharing stops five seconds after the last collector leaves, and
 * collectors first see EmptyState.
 */
package com.norratia.feature.mapview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clusters.ClustersUseCase
import com.norratia.core.model.chargingpoint.ChargingStationCategory
import com.norratia.core.model.filter.ChargingFilterParams
import groups.GroupsListUseCase
import mapmodel.ChargingGroupMarker
import mapmodel.MapProperties
import mapmodel.MapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MapViewViewModel(
    private val clustersUseCase: ClustersUseCase,
    private val groupsListUseCase: GroupsListUseCase,
) : ViewModel() {

    /**
     * Equal consecutive properties are dropped by the state flow, so sending the same viewport
     * again triggers no new lookup.
     */
    private val propertiesFlow = MutableStateFlow<MapProperties?>(null)

    val mapState: StateFlow<MapState> = propertiesFlow.filterNotNull().transformLatest {
        // Above zoom 14 single charging groups are shown, otherwise clusters
        val mapState: MapState = if (it.zoom > 14f) {
            // A zoom of exactly 14.0 still yields clusters, while 14.5 yields groups.
            MapState.GroupsState(
                groups = groupsListUseCase(
                    center = it.center,
                    corner = it.corner,
                    category = ChargingStationCategory.ALL,
                ).map(::ChargingGroupMarker),
            )
        } else {
            MapState.ClustersState(
                clustersUseCase(
                    center = it.center,
                    corner = it.corner,
                    filterParams = ChargingFilterParams(),
                ),
            )
        }

        emitAll(flowOf(mapState))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MapState.EmptyState)

    fun updateProperties(properties: MapProperties) {
        viewModelScope.launch {
            propertiesFlow.emit(properties)
        }
    }
}
