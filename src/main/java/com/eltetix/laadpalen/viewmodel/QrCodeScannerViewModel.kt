/*
 * Turns camera barcode detections into charging point lookups by visual id and reports progress to
 * the UI through LiveData. onDetections keeps only a barcode inside the scanner box, onQrDetected
 * reads its id query parameter, and lookupChargingPoint uses the cached VisualIdSearch state to
 * decide whether to search, warn or stay quiet. Only one backend search is tracked at a time:
 * starting a new one disposes the previous subscription and resets other loading entries to NEW.
 * The callbacks move the cached entry to FOUND, UNKNOWN or ERROR, and a hit is posted on the
 * default event bus while stationFound becomes true.
 */
package com.eltetix.laadpalen.viewmodel

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.client.ChargingApi
import app.charging.LocationTracker
import com.drarorio.domain.model.ChargingPointSearchTrace
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.eltetix.laadpalen.ui.view.ScannerBox
import app.core.StringRes
import org.greenrobot.eventbus.EventBus as EventDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.logging.AppLogger
import map.VisualIdSearch
import app.search2.SearchTrace
import util.AppContext
import util.LocationMapper

/**
 * Keeps one VisualIdSearch per scanned visual id, so camera frames that keep seeing the
 * same code do not start new searches.
 */
class QrCodeScannerViewModel(
    applicationContext: Context,
    private val mobileBackendRepository: ChargingApi,
    private val locationController: LocationTracker,
    private val analytics: AnalyticsTracker
) : AndroidViewModel(applicationContext as Application) {
    private val mutableMessage = MutableLiveData<String>()
    val message: MutableLiveData<String>
        get() = mutableMessage

    /**
     * Starts false and is only ever set to true, by StationsFoundCallback when a search returns at
     * least one station.
     */
    private val mutableStationFound = MutableLiveData(false)
    val stationFound: LiveData<Boolean>
        get() = mutableStationFound

    /**
     * Entries live until onCleared, so repeated frames of an id already searched are answered from
     * its stored state instead of a new request.
     */
    private val stationCache = HashMap<String, VisualIdSearch>()
    /**
     * The one search in flight; each new search disposes it and takes its place.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Time of the last non-null message, which showMessage uses to hold that message on screen.
     */
    private var lastMessageTime: Long? = null
    fun onDetections(detections: Detector.Detections<*>, scannerBox: ScannerBox) {
        AppLogger.instance.log("Detected qrcodes: " + detections.detectedItems.size())
        // Only the first detected item is checked; when nothing was detected or it lies outside
        // the box, the message is cleared, subject to the hold time in showMessage.
        if (detections.detectedItems.size() > 0) {
            val barcode = detections.detectedItems.valueAt(0) as Barcode
            if (scannerBox.isInside(barcode.boundingBox!!)) {
                onQrDetected(detections)
                return
            }
        }
        showMessage(null)
    }

    fun onQrDetected(detections: Detector.Detections<*>) {
        AppLogger.instance.log("Detected qrcodes in scanner box!")
        // Takes the same first item that onDetections has already found inside the scanner box.
        val barcode = detections.detectedItems.valueAt(0) as Barcode
        val rawValue = barcode.rawValue
        try {
            val uri = Uri.parse(rawValue)
            val visualId = uri.getQueryParameter("id")
            if (visualId != null) {
                lookupChargingPoint(visualId)
            } else {
                analytics.trackEvent(AnalyticsEvent2.FAILED_SCAN_QR_CODE, mapOf("reason" to "Unrecognised_QR"))
                showMessage(getApplication<Application>().getString(StringRes.QR_CODE_UNKNOWN))
            }
        } catch (e: Exception) {
            analytics.trackEvent(AnalyticsEvent2.FAILED_SCAN_QR_CODE, mapOf("reason" to "Unrecognised_QR"))
            showMessage(AppContext.of(this).getString(StringRes.QR_CODE_UNKNOWN))
            e.printStackTrace()
        }
    }

    /**
     * NEW starts a search, UNKNOWN means an earlier search returned no stations, and ERROR reports
     * the failure and retries at once; LOADING and FOUND only clear the message, so a code still
     * loading or already found triggers nothing more.
     */
    fun lookupChargingPoint(visualId: String) {
        val state = getOrCreateState(visualId)
        when (state.state) {
            VisualIdSearch.State.NEW -> {
                showMessage(null)
                searchChargingPoints(visualId, state)
            }

            VisualIdSearch.State.UNKNOWN -> {
                analytics.trackEvent(AnalyticsEvent2.FAILED_SCAN_QR_CODE, mapOf("reason" to "Unrecognised_QR"))
                showMessage(AppContext.of(this).getString(StringRes.QR_CODE_UNKNOWN))
            }

            VisualIdSearch.State.ERROR -> {
                analytics.trackEvent(AnalyticsEvent2.FAILED_SCAN_QR_CODE, mapOf("reason" to "Charging_Point_Not_Found"))
                showMessage(AppContext.of(this).getString(StringRes.QR_CODE_SEARCH_ERROR))
                // The retry sets the state to LOADING, so the following frames of this code fall
                // into the quiet branch until the retry completes.
                searchChargingPoints(visualId, state)
            }

            else -> showMessage(null)
        }
    }

    // A shown message stays for at least three seconds before it can be replaced
    private fun showMessage(message: String?) {
        val now = System.currentTimeMillis()
        // Example: a message shown at t=0 blocks every call, null included, until more than 3000
        // ms have passed; a call at t=3500 goes through.
        if ((lastMessageTime != null) && (now - lastMessageTime!! <= 3000)) return
        // Null is shown as an empty string and does not restart the hold time, so clearing never
        // delays the next real message.
        mutableMessage.value = message ?: ""
        if (message != null) lastMessageTime = now
    }

    private fun getOrCreateState(visualId: String): VisualIdSearch {
        var state = stationCache[visualId]
        if (state == null) {
            state = VisualIdSearch()
            stationCache[visualId] = state
        }
        return state
    }

    fun searchChargingPoints(visualId: String, state: VisualIdSearch) {
        // Set before the loop so the current entry is not among the ones reset.
        state.state = VisualIdSearch.State.LOADING
        // Once disposed, the old search's callbacks never run, so no result or ERROR ever reaches
        // its cache entry.
        if (searchDisposable != null) {
            searchDisposable!!.dispose()
            // A search that was cancelled this way can start again the next time its code is seen.
            for (loader in stationCache.values) {
                if (loader !== state && loader.state == VisualIdSearch.State.LOADING) {
                    loader.state = VisualIdSearch.State.NEW
                }
            }
        }
        // The last known location, when there is one, is mapped and sent with the query; otherwise
        // null is sent.
        val location = locationController.getLastLocation()
        val single =
            mobileBackendRepository.searchChargingPointsByVisualId(visualId, if (location != null) LocationMapper.toDto(
                location
            ) else null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Results are delivered on the main thread, where the callbacks change cache entries and
        // LiveData.
        searchDisposable = single.subscribeBy(
            onError = ErrorCallback(state),
            onSuccess = StationsFoundCallback(state, this))
    }

    override fun onCleared() {
        super.onCleared()
        stationCache.clear()
        if (searchDisposable != null) searchDisposable!!.dispose()
        searchDisposable = null
    }

    private class StationsFoundCallback(
        val state: VisualIdSearch,
        private val viewModel: QrCodeScannerViewModel
    ) : (MutableList<ChargingPointSearchTrace>) -> Unit {
        override fun invoke(p1: MutableList<ChargingPointSearchTrace>) {
            handleStations(p1)
        }

        /**
         * An empty list marks the id UNKNOWN; otherwise only the first station becomes a
         * SearchTrace for the event bus.
         */
        fun handleStations(stations: MutableList<ChargingPointSearchTrace>) {
            AppLogger.instance.log("Got stations $stations")
            if (stations.size == 0) {
                state.state = VisualIdSearch.State.UNKNOWN
            } else {
                state.state = VisualIdSearch.State.FOUND
                val search = SearchTrace.from(stations[0])
                EventDispatcher.getDefault().post(search)
                viewModel.mutableStationFound.postValue(true)
            }
        }
    }

    private class ErrorCallback(private val state: VisualIdSearch) :
        (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            // ERROR makes the next frame of this code show the search error message and start a
            // new search.
            state.state = VisualIdSearch.State.ERROR
        }
    }
}
