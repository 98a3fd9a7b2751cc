/*
 * Keeps a working copy of the charging filter for an edit screen. The controller's params are read
 * once into LiveData fields. The toggle methods change only this local state, and applyFilters
 * writes a new params object back to the controller, taking the power range from the caller.
 * Because setValue is used throughout, the toggles and triggerReset must be called on the main
 * thread.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.ChargingFilterController
import com.norratia.core.model.chargingpoint.FilterPowerLevel
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.filter.ChargingFilterParams

class FilterViewModel(private val filterController: ChargingFilterController) : ViewModel() {

    /**
     * A snapshot taken once; changes made elsewhere to the controller's params after construction
     * are not picked up.
     */
    private val filterParams = filterController.getFilterParams()

    private val _requiredPlugTypes = MutableLiveData(filterParams.requiredPlugTypes)
    val requiredPlugTypes: LiveData<Set<PlugType>> get() = _requiredPlugTypes
    private val _remoteStartFromApp = MutableLiveData(filterParams.remoteStartFromApp)
    val remoteStartFromApp: LiveData<Boolean> get() = _remoteStartFromApp

    /**
     * Maps the stored numeric limit back to a level through fromPowerValue.
     */
    fun getPowerMax() = filterParams.powerMax.toPowerLevel()
    fun getPowerMin() = filterParams.powerMin.toPowerLevel()

    /**
     * A member extension, so it can only be called where a FilterViewModel instance is in scope.
     */
    fun Int.toPowerLevel() = FilterPowerLevel.fromPowerValue(this)

    private val _availableOnly = MutableLiveData(filterParams.availableOnly)
    val availableOnly: LiveData<Boolean> get() = _availableOnly
    private val _internalStationsOnly = MutableLiveData(filterParams.internalStationsOnly)
    val internalStationsOnly: LiveData<Boolean> get() = _internalStationsOnly

    private val _resetEvent = MutableLiveData<Any?>()
    val resetEvent: LiveData<Any?> get() = _resetEvent
    fun triggerReset() {
        // Setting null on every call still notifies observers, because LiveData dispatches even
        // when the value is unchanged.
        _resetEvent.value = null
    }

    fun applyFilters(powerLevelMin: FilterPowerLevel, powerLevelMax: FilterPowerLevel) {
        // Arguments are positional and must keep the constructor's order; unset booleans count as
        // false, the lower bound comes from powerLevelMin.min and the upper bound from
        // powerLevelMax.max.
        filterController.setFilterParams(ChargingFilterParams(
            _availableOnly.value == true,
            _remoteStartFromApp.value == true,
            _internalStationsOnly.value == true,
            powerLevelMin.min,
            powerLevelMax.max,
            _requiredPlugTypes.value ?: emptySet()
        ))
    }

    fun toggleAvailableOnly() {
        // A null value counts as false, so the first toggle from null gives true.
        _availableOnly.value = _availableOnly.value != true
    }

    fun toggleInternalStationsOnly() {
        _internalStationsOnly.value = _internalStationsOnly.value != true
    }

    fun togglePlugType(plugType: PlugType) {
        // Copies the set rather than mutating the published one, so observers receive a distinct
        // instance; for example, toggling B on {A} gives {A, B}, and toggling A gives {}.
        val newSet = _requiredPlugTypes.value?.toHashSet() ?: hashSetOf<PlugType>()
        if (newSet.contains(plugType)) {
            newSet.remove(plugType)
        } else {
            newSet.add(plugType)
        }
        _requiredPlugTypes.value = newSet
    }

    fun toggleRemoteStartFromApp() {
        _remoteStartFromApp.value = _remoteStartFromApp.value != true
    }
}
