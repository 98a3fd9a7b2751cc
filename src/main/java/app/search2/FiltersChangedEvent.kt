package app.search2

/**
 * Posted (sticky) when the map's filters change or no location is known yet: the map recentres on
 * the next location update.
 */
class FiltersChangedEvent
