package app.search2

import com.drarorio.domain.model.MapItem

/**
 * Posted on the event bus to open a map item (a charging point or a group) on the map.
 */
class MapItemEvent(val mapItem: MapItem)
