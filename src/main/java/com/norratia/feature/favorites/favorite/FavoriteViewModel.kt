/*
 * Backs a favourites screen. It turns a combined stream of monitored and favourite charging groups
 * into a screen state, and it runs add, remove and select actions that report progress through
 * one-off effects. stateFlow wraps the use-case stream in loading outcomes and maps each outcome
 * to a FavoritesState, with buildState laying out a sectioned list for a non-empty result. Each
 * add or remove action launches on the IO dispatcher and sends LoadingState(true). It then sends
 * LoadingState(false), sometimes followed by an undo effect, or Dismissed if an exception is
 * thrown. Effects pass through one buffered channel that eventFlow exposes.
 */
package com.norratia.feature.favorites.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.favorites.FavoritesStateChecks
import app.flow2.Outcome
import app.flow2.asLoadingResults
import state.ChargingPointList
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mapevents.MapEvent
import mapevents.MapEventManager
import favorites.AddChargingGroupToFavoriteUseCase
import favorites.FavoriteWithMonitoredStationsUseCase
import favorites.IsFavoriteUseCase
import favorites.RemoveChargingGroupFromFavoriteUseCase
import usecase.AddSelectedChargingGroupToMonitoredUseCase
import monitored.IsMonitoredUseCase
import monitoring.RemoveChargingGroupFromMonitoredUseCase
import monitoring.SelectCurrentChargingGroupUseCase
import section.ListSection

class FavoriteViewModel(
    val analyticsHelper: AnalyticsTracker,
    private val mapEventManager: MapEventManager,
    private val getFavoriteWithMonitoredStations: FavoriteWithMonitoredStationsUseCase,
    private val removeChargingGroupFromFavoriteUseCase: RemoveChargingGroupFromFavoriteUseCase,
    private val removeChargingGroupFromMonitoredUseCase: RemoveChargingGroupFromMonitoredUseCase,
    private val addChargingGroupToFavoriteUseCase: AddChargingGroupToFavoriteUseCase,
    private val addSelectedChargingGroupToMonitoredUseCase: AddSelectedChargingGroupToMonitoredUseCase,
    private val isChargingGroupMonitoredUseCase: IsMonitoredUseCase,
    private val isChargingGroupFavoriteUseCase: IsFavoriteUseCase,
    private val selectCurrentChargingGroupUseCase: SelectCurrentChargingGroupUseCase
) : ViewModel() {

    /**
     * Loading and the initial value both become InitialFavorites, so subscribers see the same
     * state before and during the first load, and a failure becomes EmptyState(false).
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last collector
     * leaves, so resubscribing within that window does not restart the query.
     */
    val stateFlow: StateFlow<FavoritesState> =
        getFavoriteWithMonitoredStations.execute()
            .asLoadingResults()
            .map { value ->
                when (value) {
                    Outcome.Loading -> FavoritesState.InitialFavorites
                    is Outcome.Failure -> FavoritesState.EmptyState(false)
                    is Outcome.Success -> {
                        // When hasNoVisibleStations holds, buildState is skipped and only the
                        // hasAnyVisibleStation flag reaches EmptyState.
                        if (FavoritesStateChecks.hasNoVisibleStations(value.data)) {
                            FavoritesState.EmptyState(FavoritesStateChecks.hasAnyVisibleStation(value.data))
                        } else {
                            buildState(value)
                        }
                    }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = FavoritesState.InitialFavorites
            )
    /**
     * With BUFFERED, send returns without a collector until the buffer fills; after that, send
     * suspends the launching coroutine. Each effect reaches only one collector.
     */
    private val eventChannel = Channel<FavoriteEffect>(Channel.BUFFERED)

    // Toggles the favorite state of a monitored charging group.
    fun setMonitoredListDataType(monitoredListDataType: FavoriteItem.MonitoredChargingGroupItem) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventChannel.send(FavoriteEffect.LoadingState(true))
                // notificationEnabled was set by buildState from isChargingGroupFavoriteUseCase.
                // So true means the group is a favourite now and this call removes it, while false
                // adds it.
                if (monitoredListDataType.notificationEnabled) {
                    removeChargingGroupFromFavoriteUseCase.execute(monitoredListDataType.monitoredChargingGroup.chargingGroup)
                } else {
                    addChargingGroupToFavoriteUseCase.execute(monitoredListDataType.monitoredChargingGroup.chargingGroup)
                }
                eventChannel.send(FavoriteEffect.LoadingState(false))
            } catch (e: Exception) {
                // On any exception, LoadingState(false) is never sent; Dismissed is the only
                // effect that follows LoadingState(true).
                e.printStackTrace()
                eventChannel.send(FavoriteEffect.Dismissed)
            }
        }
    }

    /**
     * Property initializers run in order, so this must stay below eventChannel or it would read an
     * uninitialized channel.
     */
    val eventFlow: Flow<FavoriteEffect> = eventChannel.receiveAsFlow()

    fun addFavorite(chargingGroup: ChargingGroup) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventChannel.send(FavoriteEffect.LoadingState(true))
                addChargingGroupToFavoriteUseCase.execute(chargingGroup)
                eventChannel.send(FavoriteEffect.LoadingState(false))
            } catch (e: Exception) {
                e.printStackTrace()
                eventChannel.send(FavoriteEffect.Dismissed)
            }
        }
    }

    fun addMonitored(monitoredChargingGroup: MonitoredChargingGroup) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventChannel.send(FavoriteEffect.LoadingState(true))
                // The add call takes only the dates, so it relies on the group selected on this
                // line; swapping the two calls would monitor whatever was selected before.
                selectCurrentChargingGroupUseCase.execute(monitoredChargingGroup.chargingGroup)
                addSelectedChargingGroupToMonitoredUseCase.execute(
                    monitoredChargingGroup.startDate,
                    monitoredChargingGroup.stopDate
                )
                eventChannel.send(FavoriteEffect.LoadingState(false))
            } catch (e: Exception) {
                e.printStackTrace()
                eventChannel.send(FavoriteEffect.Dismissed)
            }
        }
    }

    fun trackSelection(chargingGroup: ChargingGroup) {
        viewModelScope.launch {
            // Unlike the other actions, this runs on viewModelScope's default dispatcher and sends
            // no loading or error effects.
            mapEventManager.post(MapEvent.ChargingGroupSelected(chargingGroup))
        }
    }

    private suspend fun buildState(
        result: Outcome.Success<Pair<ChargingPointList<MonitoredChargingGroup>, ChargingPointList<ChargingGroup>>>
    ): FavoritesState {
        val data = result.data
        val (monitored, favourite) = data

        val list = mutableListOf<FavoriteItem>()
        // A section header is added only when its section has items, so an empty section shows
        // neither header nor rows.
        if (monitored.items.isNotEmpty()) {
            list.add(
                FavoriteItem.ChargingGroupIdItem(
                    id = -1,
                    listSection = ListSection.MONITORED,
                )
            )
            val monitoredItems =
                monitored.items.map {
                    // The favourite check runs once per monitored item, one after another. Its
                    // result is kept on the item for setMonitoredListDataType to read later.
                    val notificationEnabled = isChargingGroupFavoriteUseCase.execute(it.chargingGroup)
                    FavoriteItem.MonitoredChargingGroupItem(it, notificationEnabled)
                }
            list.addAll(monitoredItems)
        }

        // Favorites that are also monitored are only listed in the monitored section.
        val favoriteItems =
            favourite.items.filterNot { isChargingGroupMonitoredUseCase.execute(it) }

        // For example, monitored [A, B] and favourites [B, C], with B reported as monitored, give:
        // MONITORED header, A, B, FAVORITES header, C.
        if (favoriteItems.isNotEmpty()) {
            list.add(
                FavoriteItem.ChargingGroupIdItem(
                    id = -2,
                    listSection = ListSection.FAVORITES,
                )
            )
            list.addAll(
                favoriteItems.map { FavoriteItem.ChargingGroupItem(it) }
            )
        }
        // The visibility flag is computed from the whole unfiltered pair, not from the list built
        // here.
        return FavoritesState.SuccessState(list, FavoritesStateChecks.hasAnyVisibleStation(data))
    }

    fun removeFavorite(chargingGroup: ChargingGroup) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventChannel.send(FavoriteEffect.LoadingState(true))
                val isRemoved = removeChargingGroupFromFavoriteUseCase.execute(
                    chargingGroup = chargingGroup
                )
                // LoadingState(false) goes out before the outcome effect, so a collector sees
                // loading end before the undo or Dismissed.
                eventChannel.send(FavoriteEffect.LoadingState(false))
                // The undo effect is sent only when the favourite was removed; a removal that
                // removed nothing is told as a failure.
                eventChannel.send(
                    if (isRemoved) FavoriteEffect.ShowUndoForFavoriteRemoval(chargingGroup) else FavoriteEffect.Dismissed
                )
            } catch (e: Exception) {
                e.printStackTrace()
                eventChannel.send(FavoriteEffect.Dismissed)
            }

        }
    }

    fun removeMonitored(monitoredChargingGroup: MonitoredChargingGroup) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventChannel.send(FavoriteEffect.LoadingState(true))
                removeChargingGroupFromMonitoredUseCase.execute(
                    chargingGroup = monitoredChargingGroup.chargingGroup
                )
                eventChannel.send(FavoriteEffect.LoadingState(false))
                // Unlike removeFavorite, the undo effect here is sent whenever the use case
                // returns without throwing; no result from it is checked.
                eventChannel.send(
                    FavoriteEffect.ShowUndoForMonitoredRemoval(
                        removedMonitoredChargingGroup = monitoredChargingGroup
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                eventChannel.send(FavoriteEffect.Dismissed)
            }
        }
    }

    fun selectChargingGroup(chargingGroup: ChargingGroup) {
        // This runs on the caller's thread and sends no effects. It has no catch, so an exception
        // from the use case reaches the caller.
        selectCurrentChargingGroupUseCase.execute(chargingGroup)
    }
}
