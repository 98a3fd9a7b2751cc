package search

/**
 * The two search tabs; the ordinal is what the screen and the analytics pass around.
 */
enum class SearchMode {
    LocationSearch,
    StationSearch
}
