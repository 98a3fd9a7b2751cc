package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drarorio.domain.model.PriceOptimizedChargingConfig
import com.drarorio.domain.model.StateOfCharge
import com.drarorio.domain.model.WeekDay

/**
 * The price-optimised charging wizard's state, shared by its steps: the station, the current step,
 * the battery capacity, the current (low) and expected (high) state of charge in percent, the
 * days and the hour the car must be charged by.
 */
class PriceOptimizedOnboardingViewModel : ViewModel() {

    /**
     * The wizard's steps. number is the page the indicator shows (1 to 4, 0 for none); the steps
     * off the numbered flow (adjusting, preview, edit) show no indicator.
     */
    enum class NumberedItem(val number: Int, val hasBackButton: Boolean) {
        HOW_IT_WORKS(0, false),
        BATTERY_CAPACITY(1, true),
        VOLUME_TO_CHARGE(2, true),
        SCHEDULE(3, true),
        SUMMARY(4, false),
        ADJUST_BATTERY_CAPACITY(0, true),
        PREVIEW(0, false),
        EDIT(0, false);

        val isNumbered: Boolean get() = number > 0
    }

    var stationName: String = ""
        private set

    private val step = MutableLiveData<NumberedItem>()
    val currentStep: LiveData<NumberedItem> = step

    private val capacity = MutableLiveData<Int>()
    private val lowLevel = MutableLiveData<Float>()
    private val highLevel = MutableLiveData<Float>()
    private val volume = MutableLiveData<Int>()
    private val days = MutableLiveData<Set<WeekDay>>(emptySet())
    private val hour = MutableLiveData<Int>()

    val selectedDays: LiveData<Set<WeekDay>> = days
    val endHour: LiveData<Int> = hour

    // Price-optimised charging is offered for every station; the backend's configuration state
    // (NOT_AVAILABLE) hides it per station.
    fun isPriceOptimizedEnabled(): Boolean = true

    fun setStationName(stationName: String) {
        this.stationName = stationName
    }

    fun navigateTo(item: NumberedItem) = step.setValue(item)

    /** The step the back button returns to: the numbered step before this one, or the edit screen. */
    fun previousStep(): NumberedItem? = when (val current = step.value) {
        null, NumberedItem.HOW_IT_WORKS -> null
        NumberedItem.ADJUST_BATTERY_CAPACITY -> NumberedItem.EDIT
        NumberedItem.BATTERY_CAPACITY -> NumberedItem.HOW_IT_WORKS
        else -> NumberedItem.values().filter { it.isNumbered && it.number < current.number }
            .sortedWith(`PriceOptimizedOnboardingViewModel$NumberComparator`()).lastOrNull()
    }

    fun batteryCapacity(): LiveData<Int> = capacity
    fun lowBatteryLevel(): LiveData<Float> = lowLevel
    fun highBatteryLevel(): LiveData<Float> = highLevel

    /** kWh to charge: the part of the capacity between the low and the high level. */
    fun volumeToCharge(): LiveData<Int> = volume

    fun setBatteryCapacity(capacity: Int) {
        this.capacity.setValue(capacity)
        updateVolume()
    }

    fun setLowBatteryLevel(level: Float) {
        lowLevel.setValue(level)
        updateVolume()
    }

    fun setHighBatteryLevel(level: Float) {
        highLevel.setValue(level)
        updateVolume()
    }

    fun setEndHour(hour: Int) {
        // Setting the same hour again would re-notify the observers that wrote it.
        if (this.hour.value != hour) this.hour.setValue(hour)
    }

    fun toggleDay(day: WeekDay) {
        val current = days.value.orEmpty()
        days.setValue(if (day in current) current - day else current + day)
    }

    fun updateDays(vararg days: WeekDay) {
        this.days.setValue(days.toSet())
    }

    fun isValid(): Boolean = (capacity.value ?: 0) > 0 && days.value.orEmpty().isNotEmpty() && hour.value != null &&
        (highLevel.value ?: 0f) > (lowLevel.value ?: 0f)

    fun buildConfig() = PriceOptimizedChargingConfig(
        StateOfCharge((lowLevel.value ?: 0f).toInt(), (highLevel.value ?: 0f).toInt()),
        capacity.value ?: 0,
        days.value.orEmpty(),
        hour.value ?: DEFAULT_END_HOUR
    )

    private fun updateVolume() {
        volume.setValue(((highLevel.value ?: 0f) - (lowLevel.value ?: 0f)).times(capacity.value ?: 0).div(100).toInt())
    }

    companion object {
        private const val DEFAULT_END_HOUR = 6

        /** 7 gives "07:00". */
        fun formatHour(hour: Int): String = String.format("%02d:00", hour)
    }
}
