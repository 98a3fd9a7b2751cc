/*
 * Keeps one station's schedule state in LiveData and flips it through the autostart manager.
 * updateSchedule seeds the state and must run before toggleSchedule, which reads it back. The
 * flipped state is published only after the manager's call completes. On error the previous state
 * is posted again, so observers see the old value restored.
 */
package com.eltetix.laadpalen.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.AutostartManager
import app.schedule.StationScheduleState
import com.drarorio.domain.model.ScheduleState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class MyChargingStationScheduleViewModel(
    private val myChargingStationController: AutostartManager
) : ViewModel() {

    private val schedule = MutableLiveData<StationScheduleState>()
    val scheduleLiveData : LiveData<StationScheduleState>
        get() = schedule

    fun toggleSchedule(stationName: String){
        // Casting null here throws, so toggleSchedule fails if no state has been posted yet.
        val chargingState = schedule.value as StationScheduleState
        val isActive = chargingState.state == ScheduleState.ON
        val newState = !isActive
        // ON becomes OFF, and any other state becomes ON.
        val state = if (newState) {
            ScheduleState.ON
        } else {
            ScheduleState.OFF
        }
        // The request sends the state's string form. Both callbacks copy or repost the
        // chargingState captured above, not whatever value is current when the call finishes.
        myChargingStationController.setScheduleState(stationName, getStateName(state))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    schedule.postValue(chargingState.copy(state = state))
                },
                onError = {
                    schedule.postValue(chargingState)
                    Log.e("StationScheduleViewM", "Error during changing schedule state", it)
                }
            )
    }

    fun updateSchedule(stationName: String, scheduleState: ScheduleState) {
        schedule.postValue(StationScheduleState(stationName, scheduleState))
    }

    fun getStateName(state: ScheduleState): String {
        return state.toString()
    }
}
