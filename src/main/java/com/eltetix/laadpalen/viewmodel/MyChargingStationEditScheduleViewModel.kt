/*
 * Edits a station's charging schedule. The editor holds time rules, a set of enabled week days and
 * the Schedule that was loaded. loadSchedule or initForEdit sets the station and schedule first.
 * Each rule or day edit then recomputes validLiveData. saveSchedule applies the one shared rule
 * list to every enabled day and writes the result back. The Schedule inside scheduleLiveData is
 * changed in place by both saveSchedule and removeDayRules.
 */
package com.eltetix.laadpalen.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.AutostartManager
import com.drarorio.domain.model.DayRule
import com.drarorio.domain.model.Schedule
import com.drarorio.domain.model.ScheduleRule
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class MyChargingStationEditScheduleViewModel(
    private val myChargingStationController: AutostartManager,
) : ViewModel() {

    private lateinit var stationName: String
    private val weekDays = MutableLiveData(WeekSchedule.createDefault())

    private val scheduleLiveData = MutableLiveData<Schedule>()
    private val validLiveData = MutableLiveData<Boolean>()
    private var scheduleDisposable: Disposable? = null

    /**
     * Starts with one empty rule so the editor always has a row to fill in.
     */
    private var rules: MutableList<ScheduleRule> = mutableListOf(ScheduleRule.empty())

    fun getValidLiveData(): LiveData<Boolean> = validLiveData

    fun getRules(): List<ScheduleRule> = rules

    fun getWeekDays(): LiveData<WeekSchedule> = weekDays

    /**
     * The schedule is valid only when at least one day is enabled and every rule is valid; with no
     * week value it is invalid.
     */
    fun updateValidity() {
        val week = weekDays.value
        val valid =
            week?.hasAnyEnabled() == true && rules.all { rule -> rule.isValid() }
        validLiveData.setValue(valid)
    }

    fun getScheduleLiveData(): LiveData<Schedule> = scheduleLiveData

    fun hasSingleRule() = rules.size == 1

    fun addRule() {
        rules.add(ScheduleRule.empty())
    }

    /**
     * index must be a current position in rules. For example, "08:30" stores hour 8, and an empty
     * hour stores null.
     */
    fun updateStartHour(index: Int, stringStartTime: String) {
        rules[index] = rules[index].withStartHour(parseHour(stringStartTime))
        updateValidity()
    }

    fun updateEndHour(index: Int, stringEndTime: String) {
        rules[index] = rules[index].withEndHour(parseHour(stringEndTime))
        updateValidity()
    }

    /**
     * Removing can leave rules empty, and then the all() check passes on the rules alone.
     */
    fun removeRule(index: Int) {
        rules.removeAt(index)
        updateValidity()
    }

    fun loadSchedule(stationName: String) {
        this.stationName = stationName
        fetchSchedule()
    }

    fun initForEdit(stationName: String, currentSchedule: Schedule) {
        this.stationName = stationName
        setSchedule(currentSchedule)
        updateValidity()
    }

    /**
     * The previous subscription is disposed first so only one stream writes scheduleLiveData. A
     * load error gives an empty Schedule.
     */
    fun fetchSchedule() {
        scheduleDisposable?.dispose()
        scheduleDisposable = myChargingStationController.observeSchedule(stationName).doOnError {
            Log.e("EditScheduleViewM", "Error during loading schedule", it)
        }.onErrorReturn { Schedule(emptyList()) }.toFlowable(BackpressureStrategy.LATEST).doOnNext {
            scheduleLiveData.setValue(it)
        }.subscribe()
    }

    /**
     * Empty rules are dropped, and every enabled day gets the same filtered list. With two days
     * enabled and rules [r1, empty], that gives two DayRules, each holding [r1]. If no schedule is
     * loaded, nothing is saved and done never emits.
     */
    fun saveSchedule(): LiveData<Any> {
        val done = MutableLiveData<Any>()

        val filteredRules = rules.filter { !it.isEmpty() }
        val days = weekDays.value
        val daysToSave = days?.dayRules?.filter { it.enabled }?.map { DayRule(it.day, filteredRules) }
            ?: emptyList()
        val schedule = scheduleLiveData.value?.apply {
            setRulesForActiveDays(daysToSave)
        }

        schedule?.let {
            myChargingStationController.saveSchedule(stationName, it).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    Log.e("EditScheduleViewM", "Error during saving schedule", it)
                },
                onComplete = {
                    done.setValue(Unit)
                })
        }

        return done
    }

    /**
     * The held schedule loses the day's rules before the save. The same object is set again on
     * completion so observers are notified.
     */
    fun removeDayRules(day: String) {
        scheduleLiveData.value?.let {
            it.removeDayRulesFor(day)
            myChargingStationController.saveSchedule(stationName, it).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    Log.e("EditScheduleViewM", "Error during saving schedule", it)
                },
                onComplete = {
                    scheduleLiveData.setValue(it)
                })
        }
    }

    /**
     * An empty day keeps the current rules but forces the form invalid. Otherwise a copy replaces
     * rules, so later edits do not touch dayRule.
     */
    fun loadDayRules(dayRule: DayRule) {
        if (dayRule.rules.isEmpty()) {
            validLiveData.setValue(false)
        } else {
            rules = dayRule.rules.toMutableList()
        }
    }

    fun selectWeekDay(weekDay: String) {
        weekDays.value?.apply {
            toggleDay(weekDay)
        }
        // toggleDay changes the WeekSchedule in place, so setting the same object again is what
        // notifies observers.
        weekDays.setValue(weekDays.value)
        updateValidity()
    }

    // Takes the hour part of an "HH:mm" string; a blank hour gives null.
    fun parseHour(stringTime: String): Int? {
        val hours = stringTime.split(":")[0]
        return if (hours.isBlank()) {
            null
        } else {
            // A hour part that is not numeric, such as "ab", throws NumberFormatException.
            hours.toInt()
        }
    }

    fun setSchedule(schedule: Schedule) {
        scheduleLiveData.setValue(schedule)
    }

    override fun onCleared() {
        // Only the load subscription is tracked here; the save subscriptions are not.
        scheduleDisposable?.dispose()
        super.onCleared()
    }

    companion object
}
