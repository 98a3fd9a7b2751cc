package app.schedule

/** What the manual EVSE id search shows: its results, none found, the blank start or the ask to turn on location. */
enum class SearchState {
    CHARGING_POINTS_FOUND,
    NO_CHARGING_POINTS,
    BLANK,
    ENABLE_GPS,
}
