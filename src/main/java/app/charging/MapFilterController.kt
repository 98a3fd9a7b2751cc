/*
 * Wraps ChargingFilterController: it hands out the filter params, decides whether a charging point
 * passes the filter, and resets single filter fields. Each reset reads the current params, copies
 * them with one field changed and writes them back, so every other setting keeps its value.
 */
package app.charging

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.FilterPowerLevel
import com.norratia.core.model.filter.ChargingFilterParams

class MapFilterController(
    private val filterController: ChargingFilterController,
    private val chargingSessionController: ChargingSessionManager,
    private val chargingLocationPointController: ChargingSelectionViewModel

) {
    fun getFilterParams(): ChargingFilterParams = filterController.getFilterParams()

    /**
     * A point that fails the configured filter still passes if it is the currently selected point
     * or has a started session.
     */
    fun matchesFilter(it: ChargingPointNew): Boolean {
        if (!filterController.isConfigurationAllowed(it)) {
            val selected = chargingLocationPointController.getSelectedChargingPoint()
            val isSelected = selected?.uuid == it.uuid
            return isSelected || chargingSessionController.hasStartedSessionAt(it.uuid)
        }
        return true
    }

    fun resetPowerLevel() {
        // Only the power range is cleared. copy keeps every other param.
        filterController.setFilterParams(getFilterParams().copy(powerMin = ChargingFilterParams().powerMin, powerMax = ChargingFilterParams().powerMax))
    }

    fun resetConnectorTypes() {
        // Only the required plug types are cleared.
        filterController.setFilterParams(getFilterParams().copy(requiredPlugTypes = setOf()))
    }

    fun resetBrands() {
        // Turning off internalStationsOnly is what clears the brand filter.
        filterController.setFilterParams(getFilterParams().copy(internalStationsOnly = false))
    }

    /**
     * Sets the widest range, from LEVEL_1's min to LEVEL_MAX's max, whereas resetPowerLevel uses
     * the defaults of a fresh ChargingFilterParams.
     */
    fun setPowerLevelRange() {
        filterController.setFilterParams(
            getFilterParams().copy(
                powerMin = FilterPowerLevel.LEVEL_1.min,
                powerMax = FilterPowerLevel.LEVEL_MAX.max
            )
        )
    }

    fun resetAvailability() {
        filterController.setFilterParams(getFilterParams().copy(availableOnly = false))
    }

}
