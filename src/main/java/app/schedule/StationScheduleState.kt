package app.schedule

import com.drarorio.domain.model.ScheduleState

/**
 * Represents a schedule state associated with a specific charging station name.
 */
data class StationScheduleState(
    val stationName: String,
    val state: ScheduleState
)
