package ui.map

/**
 * The weights of the app's typeface.
 */
enum class FontWeight {
    REGULAR,
    LIGHT,
    MEDIUM,
    BOLD,
}
