/*
 * Provides extension functions on AnalyticsTracker for the search screen. Each one builds a single
 * AnalyticsEvent with a fixed type string and an optional list of Param extras, then hands it to
 * track. Boolean and Int arguments become readable strings before they are sent, so the event data
 * never holds raw flags or indexes.
 */
package app.search

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * fromHistory true records dataSource "history"; false records "backend".
 */
fun AnalyticsTracker.logLocationResultSelected(placeId: String, fromHistory: Boolean) {
    track(
        AnalyticsEvent(
            type = "search_location_resultItemSelected",
            extras = listOf(
                AnalyticsEvent.Param("placeId", placeId),
                AnalyticsEvent.Param("dataSource", if (fromHistory) "history" else "backend"),
            )
        )
    )
}

/**
 * Button-press events like this one carry no extras, only the type string.
 */
fun AnalyticsTracker.logSearchBarClearClicked() {
    track(AnalyticsEvent("search_searchBar_clearButtonSelected"))
}

fun AnalyticsTracker.logSearchBarCloseClicked() {
    track(AnalyticsEvent("search_searchBar_closeButtonSelected"))
}

/**
 * The committed text is sent as given, with no trimming or length limit applied here.
 */
fun AnalyticsTracker.logSearchTextCommitted(committedText: String) {
    track(
        AnalyticsEvent(
            type = "search_searchBar_textCommitted",
            extras = listOf(AnalyticsEvent.Param("committedText", committedText))
        )
    )
}

fun AnalyticsTracker.logSearchEntered() {
    track(AnalyticsEvent("search_searchEntered"))
}

fun AnalyticsTracker.logWillOpenLocationResultOnMap(placeId: String) {
    track(
        AnalyticsEvent(
            type = "search_location_willOpenResultOnMap",
            extras = listOf(AnalyticsEvent.Param("placeId", placeId))
        )
    )
}

/**
 * searchKind comes from the tab index: 0 gives "Station", and any other value, such as 1 or -1,
 * gives "Location".
 */
fun AnalyticsTracker.logSearchPerformed(searchText: String, selectedSearchKind: Int) {
    track(
        AnalyticsEvent(
            type = "search_searchPerformed",
            extras = listOf(
                AnalyticsEvent.Param("searchText", searchText),
                AnalyticsEvent.Param("searchKind", if (selectedSearchKind == 0) "Station" else "Location"),
            )
        )
    )
}

/**
 * Uses the same index-to-name mapping as logSearchPerformed; the value recorded is the kind just
 * switched to.
 */
fun AnalyticsTracker.logSearchKindChanged(searchText: String, selectedSearchKind: Int) {
    track(
        AnalyticsEvent(
            type = "search_searchResults_tab_searchKindChange",
            extras = listOf(
                AnalyticsEvent.Param("searchText", searchText),
                AnalyticsEvent.Param("newSearchKind", if (selectedSearchKind == 0) "Station" else "Location"),
            )
        )
    )
}

/**
 * Shares its type string with logWillOpenLocationResultOnMap, so only the extras tell the two
 * apart: stationId and chargingPointId here, placeId there.
 */
fun AnalyticsTracker.logWillOpenStationResultOnMap(stationId: String, chargingPointId: String) {
    track(
        AnalyticsEvent(
            type = "search_location_willOpenResultOnMap",
            extras = listOf(
                AnalyticsEvent.Param("stationId", stationId),
                AnalyticsEvent.Param("chargingPointId", chargingPointId),
            )
        )
    )
}

/**
 * Combines the station identifiers with the same history/backend dataSource mapping used for
 * location results.
 */
fun AnalyticsTracker.logStationResultSelected(stationId: String, chargingPointId: String, fromHistory: Boolean) {
    track(
        AnalyticsEvent(
            type = "search_station_resultItemSelected",
            extras = listOf(
                AnalyticsEvent.Param("stationId", stationId),
                AnalyticsEvent.Param("chargingPointId", chargingPointId),
                AnalyticsEvent.Param("dataSource", if (fromHistory) "history" else "backend")
            )
        )
    )
}
