package app.map.camera

/**
 * The countries the app serves, by ISO 3166 alpha-2 code.
 */
enum class Country(val code: String) {
    NETHERLANDS("NL"),
    GERMANY("DE"),
    SWEDEN("SE"),
}
