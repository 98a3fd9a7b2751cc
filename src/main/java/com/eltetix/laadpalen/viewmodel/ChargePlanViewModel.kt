/*
 * Holds a charge plan state and a charged-volume state as LiveData for the UI, and turns plan
 * periods into chart halves. loadChargePlan and pollChargedVolume each subscribe to
 * ChargePlanService through Rx. Each emits Loading first, maps results and errors through the
 * mapper objects into ChargePlanState or VolumeState, and posts them to its LiveData. Every
 * subscription is kept in one set, which onCleared disposes. buildChartPartitions uses no state:
 * carryPercentage makes step points, an end point is appended, and partitionPeriods splits them at
 * a time.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.ChargePlanService
import com.drarorio.domain.model.Period
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

class ChargePlanViewModel(
    private val chargePlanController: ChargePlanService,
) : ViewModel() {
    /**
     * Gains one entry per load or poll call and is never emptied, so repeated calls keep earlier
     * subscriptions running until onCleared disposes them all.
     */
    private val disposables = mutableSetOf<Disposable>()

    sealed class ChargePlanState {
        object Loading: ChargePlanState()
        data class Loaded(
            val chargePlanPeriods: List<Period>,
        ): ChargePlanState()
        data class NotLoaded(val exception: Throwable): ChargePlanState()
    }

    private val chargePlanStateSource = MutableLiveData<ChargePlanState>()
    val chargePlanState: LiveData<ChargePlanState>
        get() = chargePlanStateSource

    sealed class VolumeState {
        object Loading: VolumeState()
        data class Loaded(
            val volume: String,
        ): VolumeState()
        data class NotLoaded(val exception: Throwable): VolumeState()
    }

    private val chargedVolumeStateSource = MutableLiveData<VolumeState>()
    val chargedVolumeState: LiveData<VolumeState>
        get() = chargedVolumeStateSource

    override fun onCleared() {
        super.onCleared()
        disposables.forEach { it.dispose() }
    }

    // Extends the plan up to chartEndTime and splits it into the part before and after partitionTime.
    fun buildChartPartitions(
        chargePlanPeriods: List<Period>,
        partitionTime: LocalDateTime,
        chartEndTime: LocalDateTime,
    ): Pair<List<Period>, List<Period>> {
        // Throws on an empty plan because of last(). Example: (08:00,10%),(09:00,20%) becomes
        // (08:00,10%),(09:00,10%),(09:00,20%),(chartEndTime,20%).
        val extendedPeriods = (carryPercentage(chargePlanPeriods) + chargePlanPeriods.last().copy(startTime = chartEndTime))

        return partitionPeriods(extendedPeriods, partitionTime)
    }

    // Both halves get a period starting exactly at partitionTime, so they meet on the chart. An empty
    // past half stays empty.
    private fun partitionPeriods(periods: List<Period>, partitionTime: LocalDateTime): Pair<List<Period>, List<Period>> {
        val past = mutableListOf<Period>()
        val future = mutableListOf<Period>()

        periods.forEach {
            // A period starting exactly at partitionTime goes to the past half, and the future
            // half then gets a copy of its own first period moved to partitionTime.
            if (it.startTime <= partitionTime) past.add(it) else future.add(it)
        }

        // Example: a last past period of (09:00,20%) with partitionTime 09:30 appends (09:30,20%);
        // a past period already at 09:30 adds nothing.
        val pastPeriods = if (past.isEmpty() || past.last().startTime == partitionTime) past else past + past.last().copy(startTime = partitionTime)
        // Needs at least one period after partitionTime, or first() throws; buildChartPartitions
        // supplies one when chartEndTime is later than partitionTime.
        val futurePeriods = if (future.firstOrNull()?.startTime == partitionTime) future else listOf(future.first().copy(startTime = partitionTime)) + future

        return pastPeriods to futurePeriods
    }

    // Puts before each period a copy holding the previous percentage, giving step-shaped chart points.
    private fun carryPercentage(periods: List<Period>): List<Period> {
        val carried = mutableListOf<Period>()
        periods.forEach {
            // The copy keeps this period's start time, so two points share one time and the chart
            // draws a vertical step.
            if (carried.isNotEmpty()) carried.add(it.copy(percentage = carried.last().percentage))
            carried.add(it)
        }
        return carried
    }

    fun loadChargePlan(stationName: String, chargePointNumber: Int, from: LocalDateTime, to: LocalDateTime, ) {
        // Each call adds a subscription without disposing earlier ones. onErrorReturn turns a
        // failed request into NotLoaded, so the failure reaches the UI as a state rather than the
        // logger. postValue is used because emissions may arrive off the main thread.
        disposables += chargePlanController.getChargePlan(stationName, chargePointNumber, from, to)
            .toObservable()
            .map(ChargePlanLoadedMapper)
            .onErrorReturn(ChargePlanErrorMapper)
            .startWith(ChargePlanState.Loading)
            .subscribe(
                { chargePlanStateSource.postValue(it) },
                ChargePlanErrorLogger
            )
    }

    // Polls the charged volume every 10 seconds.
    fun pollChargedVolume(stationName: String, chargePointNumber: Int, scheduler: Scheduler = Schedulers.computation()) {
        // The first tick fires at once. onErrorReturn sits after flatMap, so one failed request
        // posts NotLoaded and ends the stream, which stops polling. The scheduler parameter lets
        // callers, such as tests, drive the timer.
        disposables += io.reactivex.Observable.interval(0, 10, TimeUnit.SECONDS, scheduler)
            .flatMap { chargePlanController.getCurrentSessionEnergy(stationName, chargePointNumber).toObservable() }
            .map(ChargedVolumeMapper)
            .onErrorReturn(ChargedVolumeErrorMapper)
            .startWith(VolumeState.Loading)
            .subscribe(
                { chargedVolumeStateSource.postValue(it) },
                ChargedVolumeErrorLogger
            )
    }
}
