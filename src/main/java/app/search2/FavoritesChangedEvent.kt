package app.search2

/**
 * Posted on the event bus when the favourite or monitored charging points, or the selected
 * location, change.
 */
class FavoritesChangedEvent
