package app.search

import app.analytics2.AnalyticsEvent2
import app.analytics2.AnalyticsTracker

/**
 * dataSource is "history" when fromHistory is true, otherwise "backend". Station selections use
 * the same values.
 */
fun AnalyticsTracker.logLocationResultSelected(placeId: String, fromHistory: Boolean) {
    track(
        AnalyticsEvent2(
            name = "search_location_resultItemSelected",
            params = listOf(
                AnalyticsEvent2.Param("placeId", placeId),
                AnalyticsEvent2.Param("dataSource", if (fromHistory) "history" else "backend"),
            )
        )
    )
}

fun AnalyticsTracker.logSearchBarClearClicked() {
    track(AnalyticsEvent2("search_searchBar_clearButtonSelected"))
}

fun AnalyticsTracker.logSearchBarCloseClicked() {
    track(AnalyticsEvent2("search_searchBar_closeButtonSelected"))
}

/**
 * The text is sent verbatim, so an empty commit is still tracked with an empty committedText.
 */
fun AnalyticsTracker.logSearchTextCommitted(committedText: String) {
    track(
        AnalyticsEvent2(
            name = "search_searchBar_textCommitted",
            params = listOf(AnalyticsEvent2.Param("committedText", committedText))
        )
    )
}

fun AnalyticsTracker.logSearchEntered() {
    track(AnalyticsEvent2("search_searchEntered"))
}

fun AnalyticsTracker.logWillOpenLocationResultOnMap(placeId: String) {
    track(
        AnalyticsEvent2(
            name = "search_location_willOpenResultOnMap",
            params = listOf(AnalyticsEvent2.Param("placeId", placeId))
        )
    )
}

/**
 * searchKind maps 0 to "Station" and every other value, negatives included, to "Location". For
 * example, 1 and 2 both give "Location".
 */
fun AnalyticsTracker.logSearchPerformed(searchText: String, selectedSearchKind: Int) {
    track(
        AnalyticsEvent2(
            name = "search_searchPerformed",
            params = listOf(
                AnalyticsEvent2.Param("searchText", searchText),
                AnalyticsEvent2.Param("searchKind", if (selectedSearchKind == 0) "Station" else "Location"),
            )
        )
    )
}

/**
 * Uses the same 0→"Station", else→"Location" mapping as logSearchPerformed, but reports it under
 * the key newSearchKind.
 */
fun AnalyticsTracker.logSearchKindChanged(searchText: String, selectedSearchKind: Int) {
    track(
        AnalyticsEvent2(
            name = "search_searchResults_tab_searchKindChange",
            params = listOf(
                AnalyticsEvent2.Param("searchText", searchText),
                AnalyticsEvent2.Param("newSearchKind", if (selectedSearchKind == 0) "Station" else "Location"),
            )
        )
    )
}

/**
 * Shares its event name with logWillOpenLocationResultOnMap. Only the params
 * (stationId/chargingPointId versus placeId) tell the two events apart.
 */
fun AnalyticsTracker.logWillOpenStationResultOnMap(stationId: String, chargingPointId: String) {
    track(
        AnalyticsEvent2(
            name = "search_location_willOpenResultOnMap",
            params = listOf(
                AnalyticsEvent2.Param("stationId", stationId),
                AnalyticsEvent2.Param("chargingPointId", chargingPointId),
            )
        )
    )
}

fun AnalyticsTracker.logStationResultSelected(stationId: String, chargingPointId: String, fromHistory: Boolean) {
    track(
        AnalyticsEvent2(
            name = "search_station_resultItemSelected",
            params = listOf(
                AnalyticsEvent2.Param("stationId", stationId),
                AnalyticsEvent2.Param("chargingPointId", chargingPointId),
                AnalyticsEvent2.Param("dataSource", if (fromHistory) "history" else "backend")
            )
        )
    )
}
