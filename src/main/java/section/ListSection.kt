package section

/**
 * The sections of the favourites list, in display order.
 */
enum class ListSection {
    MONITORED,
    FAVORITES
}
