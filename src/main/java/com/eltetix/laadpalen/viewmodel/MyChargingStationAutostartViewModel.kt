/*
 * Lets the user pick which whitelisted card autostarts charging at a station and switch autostart
 * on or off, all through the AutostartManager. stationName must be set before
 * loadWhitelistedCards, and loadWhitelistedCards must run before activateSelectedCard, or the
 * lateinit properties throw. selectedIndex is read against the loaded card list when a card is
 * activated.
 */
package com.eltetix.laadpalen.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.AutostartManager
import com.drarorio.domain.model.AutostartStatus
import com.drarorio.domain.model.WhitelistedCard
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.toLiveData

class MyChargingStationAutostartViewModel(
    private val myChargingStationController: AutostartManager,
) : ViewModel() {

    var selectedIndex: Int = 0

    lateinit var stationName: String

    lateinit var whitelistedCards: LiveData<List<WhitelistedCard>>

    /**
     * Each call puts a new LiveData into whitelistedCards, so observers must attach after this
     * call. A failed stream is logged and then shows an empty list instead of an error.
     */
    fun loadWhitelistedCards() {
        whitelistedCards =
            myChargingStationController.observeWhitelistedCards(stationName).map<List<WhitelistedCard>> { it.toMutableList() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { Log.e("AutostartViewModel", "Error during loading whitelisted cards", it) }
                .onErrorReturn { ArrayList() }.toFlowable(BackpressureStrategy.LATEST)
                .toLiveData()
    }

    /**
     * The returned LiveData gets Unit only after the save completes. It never emits if no cards
     * have loaded yet or if the save fails. selectedIndex must lie inside the loaded list.
     */
    fun activateSelectedCard(): LiveData<Any> {
        val done = MutableLiveData<Any>()

        val cards = whitelistedCards.value ?: return done

        myChargingStationController.saveAutostartCard(
            stationName, WhitelistedCard.active(cards[selectedIndex].number)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { Log.e("AutostartViewModel", "Error during saving autostart configuration", it) },
            onComplete = { done.setValue(Unit) })

        return done
    }

    /**
     * The status write is fire-and-forget: errors are only logged and the caller gets no result.
     */
    fun saveAutostart(stationName: String, autostartStatus: AutostartStatus) {
        myChargingStationController.setAutostartStatus(stationName, autostartStatus)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { Log.e("AutostartViewModel", "Error during saving autostart status", it) },
                onComplete = {})
    }

    fun disableAutostart(stationName: String) {
        saveAutostart(stationName, AutostartStatus.OFF)
    }

    fun enableAutostart(stationName: String) {
        saveAutostart(stationName, AutostartStatus.ON)
    }
}
