/*
 * Runs a search screen. Query text and mode live in SavedStateHandle and are combined, and each
 * change runs either a place-autocomplete lookup or a station search. That search emits a
 * SearchState with the stored recent searches attached. Three buffered channels, each turned into
 * a StateFlow, carry a loading flag, a close-after-pick flag and a picked location to the UI. The
 * selection handlers save the pick as a recent search, fetch its details, then post a MapEvent or
 * send the location, setting the loading flag true before and false after. The last known device
 * position biases every search, and LiveData adapters expose the same streams.
 */
package com.norratia.feature.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import search.SearchMode
import app.search.logSearchPerformed
import app.search.logSearchTextCommitted
import app.search.logWillOpenLocationResultOnMap
import app.search.logWillOpenStationResultOnMap
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import com.norratia.core.model.search.MapSearchEntity
import com.norratia.core.model.search.SearchChargingPoint
import searchresources.SearchHeaders
import geolocation.LocationManager
import app.flow2.Result
import app.flow2.asResults
import chargingpointdetails.GetChargingPointDetailsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import mapevents.MapEvent
import mapevents.MapEventManager
import network.ConnectivityProvider
import searchusecases.AddAddressToRecentSearchUseCase
import searchusecases.AddChargingGroupToRecentSearchUseCase
import searchusecases.GetRecentSearchAddressUseCase
import searchusecases.GetRecentSearchChargingGroupsUseCase
import searchusecases.GetSearchAutocompleteDetailsUseCase
import searchusecases.GetSearchAutocompleteSuggestionsUseCase
import searchusecases.GetSearchContentsUseCase
import java.util.Locale
import java.util.UUID

/**
 * Every collaborator arrives through the constructor. The only shared mutable state is
 * coordinates, the channels and the two SavedStateHandle keys.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getSearchContentsUseCase: GetSearchContentsUseCase,
    private val getSearchAutocompleteSuggestionsUseCase: GetSearchAutocompleteSuggestionsUseCase,
    private val getSearchAutocompleteDetailsUseCase: GetSearchAutocompleteDetailsUseCase,
    private val getChargingPointDetailsUseCase: GetChargingPointDetailsUseCase,
    private val getRecentSearchChargingGroupsUseCase: GetRecentSearchChargingGroupsUseCase,
    private val addChargingGroupToRecentSearchUseCase: AddChargingGroupToRecentSearchUseCase,
    private val getRecentSearchAddressUseCase: GetRecentSearchAddressUseCase,
    private val addAddressToRecentSearchUseCase: AddAddressToRecentSearchUseCase,
    private val locationManager: LocationManager,
    private val mapEventManager: MapEventManager,
    private val networkMonitor: ConnectivityProvider,
    private val analyticsHelper: AnalyticsTracker
) : ViewModel() {

    @Volatile
    var coordinates: Coordinates? = null

    init {
        // Collection lasts until viewModelScope is cancelled, so coordinates keeps tracking
        // location for the ViewModel's whole life.
        viewModelScope.launch(Dispatchers.Default) {
            locationManager.observeLocation(this).collect { location ->
                coordinates = location
            }
        }
    }

    /**
     * Holds true when connectivityFlow last emitted false. It starts as false, and it keeps its
     * last value after the five-second WhileSubscribed timeout stops collection.
     */
    val busyState = networkMonitor.connectivityFlow.map { !it }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000), false
    )

    /**
     * receiveAsFlow lets only one collector take each element. stateIn is that single collector
     * and replays the latest value to every UI observer. While nobody subscribes, sends wait in
     * the buffer, and send suspends once the buffer is full.
     */
    private val coordinatesChannel = Channel<Location>(Channel.BUFFERED)
    val coordinatesFlow =
        coordinatesChannel.receiveAsFlow().stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5_000), null
        )

    /**
     * As a StateFlow it drops a value equal to the current one. After a first true, further true
     * sends do not reach observers again.
     */
    private val searchChannel = Channel<Boolean>(Channel.BUFFERED)
    val searchFlow =
        searchChannel.receiveAsFlow().stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5_000), false
        )

    /**
     * Loading flag: true while a search or a selection lookup is running, false once it finishes
     * or fails.
     */
    private val modeChannel = Channel<Boolean>(Channel.BUFFERED)
    val modeFlow =
        modeChannel.receiveAsFlow().stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5_000), false
        )

    /**
     * Backed by SavedStateHandle, so the query survives process recreation. Every write to
     * SEARCH_QUERY_KEY re-emits here and reruns the search.
     */
    val searchQueryFlow: StateFlow<String> =
        savedStateHandle.getStateFlow(key = SEARCH_QUERY_KEY, initialValue = "")

    val searchModeFlow: StateFlow<SearchMode> =
        savedStateHandle.getStateFlow(key = SEARCH_MODE_KEY, SearchMode.LocationSearch)

    /**
     * Emits a new pair whenever either the query or the mode changes, so switching mode alone
     * reruns the search.
     */
    private val searchInputFlow: Flow<Pair<String, SearchMode>> =
        combine(searchQueryFlow, searchModeFlow) { query, mode -> query to mode }

    /**
     * transformLatest cancels the running search when new input arrives, so only the newest
     * query's results are emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResultsState =
        searchInputFlow.transformLatest { (query, mode) ->
            if (query.isNotEmpty()) {
                // A single character does not trigger a search
                if(query.length==1){
                    // Clears modeChannel and returns, so a one-character query shows no loading
                    // signal.
                    modeChannel.send(false)
                    emit(SearchState.EmptyQuery())
                    return@transformLatest
                }

                // The loading flag goes true before the use-case flow is even collected.
                modeChannel.send(true)

                val flow = when (mode) {
                    // Place suggestions use the default locale's country code plus the current
                    // coordinates. A station search passes only the query and coordinates.
                    SearchMode.LocationSearch -> getSearchAutocompleteSuggestionsUseCase(
                        query, Locale.getDefault().country, coordinates
                    ).asResults()

                    SearchMode.StationSearch -> getSearchContentsUseCase(
                        query, coordinates
                    ).asResults()
                }

                // Each Result from the use case becomes one SearchState. A query can therefore
                // yield several states if the flow emits more than once.
                emitAll(
                    flow.transform { result ->
                        when (result) {
                            is Result.Success -> {
                                modeChannel.send(false)

                                val searchResult = result.data

                                // first() takes one snapshot of the recents for the active mode. A
                                // recent search added later shows up only when the input changes
                                // again.
                                val recentSearch = (when (mode) {
                                    SearchMode.LocationSearch -> getRecentSearchAddressUseCase().first()
                                    SearchMode.StationSearch -> getRecentSearchChargingGroupsUseCase().first()
                                }).toMutableList()

                                if (recentSearch.isNotEmpty()) {
                                    // The header goes at index 0 only when recents exist. For
                                    // example, two stored addresses become a three-item list with
                                    // the header first, and no recents give an empty list without
                                    // a header.
                                    recentSearch.add(0, MapSearchEntity.Header(SearchHeaders.recentSearches))
                                }

                                emit(SearchState.Success(searchResult, recentSearch))
                            }

                            is Result.Failure -> {
                                modeChannel.send(false)
                                // A failure clears any earlier results, because the state moves to
                                // Idle.
                                emit(SearchState.Idle)
                            }
                        }
                    }
                )
            } else {
                // An empty query shows the recent searches for the current mode instead of
                // results.
                modeChannel.send(false)
                val recentSearch = (when (mode) {
                    SearchMode.LocationSearch -> getRecentSearchAddressUseCase().first()
                    SearchMode.StationSearch -> getRecentSearchChargingGroupsUseCase().first()
                }).toMutableList()

                if (recentSearch.isNotEmpty()) {
                    recentSearch.add(0, MapSearchEntity.Header(SearchHeaders.recentSearches))
                }

                emit(SearchState.EmptyQuery(recentSearch))
            }
        }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5_000),
            SearchState.EmptyQuery(emptyList())
        )

    fun onChargingGroupSelected(
        searchChargingPoint: SearchChargingPoint,
        searchChargingGroup: MapSearchEntity.SearchChargingGroup
    ) {
        // Returns early when isBusy() is false, which happens exactly when busyState is true.
        // onSearchItemClicked and onAddressSelected use the same guard.
        if(!isBusy()){
            return
        }

        selectChargingGroup(searchChargingPoint, searchChargingGroup)
    }

    fun onSearchItemClicked(searchItem: MapSearchEntity) {
        if(!isBusy()){
            return
        }

        // Only address entries act on a click. Charging-group entries and headers do nothing here.
        when (searchItem) {
            is MapSearchEntity.AddressSearchEntity ->
                selectAddress(searchItem)

            is MapSearchEntity.SearchChargingGroup -> {

            }

            is MapSearchEntity.Header -> {

            }
        }
    }

    /**
     * Maps an index to the SearchMode constant with that ordinal, so 0 gives the first declared
     * constant. Storing it re-emits searchModeFlow.
     */
    fun setSearchMode(searchMode: Int) {
        savedStateHandle[SEARCH_MODE_KEY] =
            SearchMode.values().firstOrNull { it.ordinal == searchMode }
    }

    /**
     * The write alone triggers the search. The analytics call reads the mode on a background
     * coroutine and logs its ordinal.
     */
    fun onSearchQueryChanged(query: String) {
        savedStateHandle[SEARCH_QUERY_KEY] = query
        viewModelScope.launch(Dispatchers.Default) {
            val mode = searchModeFlow.first()
            analyticsHelper.logSearchPerformed(query, mode.ordinal)
        }
    }

    fun onSearchSubmitted(query: String) {
        savedStateHandle[SEARCH_QUERY_KEY] = query
        // Logs a committed query, whereas onSearchQueryChanged logs each edit as a performed
        // search.
        analyticsHelper.logSearchTextCommitted(query)
    }

    /**
     * Returns the inverse of busyState.value. Before any collector starts it returns true, because
     * busyState begins as false.
     */
    private fun isBusy(): Boolean {
        return !busyState.value
    }

    /**
     * Has no connectivity guard. The result goes to the map through mapEventManager rather than
     * through coordinatesChannel.
     */
    fun selectAddress(addressSearchEntity: MapSearchEntity.AddressSearchEntity) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                modeChannel.send(true)

                // The address is saved to recents before its details load, so it stays in recents
                // even if the lookup returns null or throws.
                addAddressToRecentSearchUseCase(addressSearchEntity)

                val location = getSearchAutocompleteDetailsUseCase(
                    addressSearchEntity.placeId, Locale.getDefault().country
                )

                if (location != null) {
                    analyticsHelper.logWillOpenLocationResultOnMap(
                        addressSearchEntity.placeId
                    )
                    mapEventManager.post(MapEvent.ShowLocation(location))
                    // The close signal is sent only when details were found. If the location is
                    // null, only the loading flag is reset.
                    searchChannel.send(true)
                }

                modeChannel.send(false)
            } catch (e: Exception) {
                e.printStackTrace()
                modeChannel.send(false)
            }
        }
    }

    fun onAddressSelected(item: MapSearchEntity.AddressSearchEntity) {
        if(!isBusy()){
            return
        }

        viewModelScope.launch(Dispatchers.Default) {
            try {
                modeChannel.send(true)

                addAddressToRecentSearchUseCase(item)

                val location = getSearchAutocompleteDetailsUseCase(
                    item.placeId, Locale.getDefault().country
                )

                if (location != null) {
                    analyticsHelper.logWillOpenLocationResultOnMap(
                        item.placeId
                    )
                    // Unlike selectAddress, this sends the place to coordinatesFlow, which the
                    // location() LiveData exposes, and posts no map event.
                    coordinatesChannel.send(location)
                    searchChannel.send(true)
                }

                modeChannel.send(false)
            } catch (e: Exception) {
                e.printStackTrace()
                modeChannel.send(false)
            }
        }
    }

    fun selectChargingGroup(
        searchChargingPoint: SearchChargingPoint,
        searchChargingGroup: MapSearchEntity.SearchChargingGroup
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                modeChannel.send(true)

                // Each save gets a fresh random itemId, so picking the same group twice stores two
                // recent entries with different ids.
                val searchId = UUID.randomUUID().toString()
                addChargingGroupToRecentSearchUseCase(
                    searchChargingGroup.copy(
                        itemId = searchId
                    )
                )

                // Details are looked up by the point's uuid, while analytics below use its
                // stationId and chargingPointId as strings.
                val chargingPoint = getChargingPointDetailsUseCase(uuid = searchChargingPoint.uuid)

                if (chargingPoint != null) {
                    analyticsHelper.logWillOpenStationResultOnMap(
                        searchChargingPoint.stationId.toString(),
                        searchChargingPoint.chargingPointId.toString()
                    )
                    // The close signal follows the map event only when details exist, matching the
                    // address flow.
                    mapEventManager.post(MapEvent.ShowChargingPoint(chargingPoint))
                    searchChannel.send(true)
                }

                modeChannel.send(false)
            } catch (e: Exception) {
                e.printStackTrace()
                modeChannel.send(false)
            }
        }
    }

    // The older location search screen (SearchLocationActivity) reads the same search as LiveData:
    // the items listed (results, or the recent searches for an empty query), the close after a
    // pick, the loading signal and a picked place's position.
    fun search(query: String) = onSearchQueryChanged(query)

    fun selectItem(item: MapSearchEntity) = onSearchItemClicked(item)

    /**
     * Flattens each state to the list to show. Success gives results without recents, EmptyQuery
     * gives recents with their header, and Idle gives an empty list.
     */
    fun searchItems(): LiveData<List<MapSearchEntity>> = searchResultsState.map {
        when (it) {
            is SearchState.Success -> it.searchResult
            is SearchState.EmptyQuery -> it.recentSearchResult
            SearchState.Idle -> emptyList()
        }
    }.asLiveData()

    /**
     * Emits true after a successful pick so the older screen can close.
     */
    fun closeEvent(): LiveData<Boolean> = searchFlow.asLiveData()

    fun loading(): LiveData<Boolean> = modeFlow.asLiveData()

    fun location(): LiveData<Location?> = coordinatesFlow.asLiveData()

    /**
     * Keys for the two SavedStateHandle entries that hold the query and mode across recreation.
     */
    private companion object {
        const val SEARCH_QUERY_KEY = "searchQuery"
        const val SEARCH_MODE_KEY = "searchMode"
    }
}
