/*
 * Holds the active charging filter parameters in memory, taken from stored preferences or
 * defaults, and checks charging points against them through ChargingFilter. Setting new parameters
 * replaces the in-memory copy and persists it.
 */
package app.charging

import api.client.ChargingPreferences
import com.drarorio.domain.filter.ChargingFilter
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.filter.ChargingFilterParams

class ChargingFilterController(
    private val userRepository: ChargingPreferences
) {
    val chargingFilter: ChargingFilter = ChargingFilter()

    /**
     * Read once at construction, so stored changes made elsewhere later are not picked up.
     */
    private var filterParams = userRepository.chargingFilterParams ?: ChargingFilterParams()

    fun getFilterParams(): ChargingFilterParams = filterParams

    fun isConfigurationAllowed(chargingPointNew: ChargingPointNew): Boolean {
        return chargingFilter.isChargingPointConfigurationAllowed(filterParams, chargingPointNew)
    }

    fun setFilterParams(filterParams: ChargingFilterParams) {
        this.filterParams = filterParams
        userRepository.saveChargingFilterParams(filterParams)
    }
}
