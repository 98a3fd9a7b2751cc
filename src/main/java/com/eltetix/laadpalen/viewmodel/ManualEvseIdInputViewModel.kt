/*
 * Lets the user look up charging points by a typed ID or, with no text, by the last known
 * location, and exposes the results and a loading flag as LiveData. search trims the input, picks
 * a visual-ID or EVSE-ID backend query by pattern, and on a visual-ID search that returns nothing
 * repeats the query as an EVSE-ID search. Each new search or reset first disposes the previous
 * subscription, so only the latest request can post results. resolveStatus turns the current text,
 * results and GPS flag into the SearchState the screen shows.
 */
package com.eltetix.laadpalen.viewmodel

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.client.ChargingApi as MobileBackendRepository
import com.drarorio.domain.model.ChargingPointSearchTrace as FoundChargingPoint
import com.norratia.core.model.location.Coordinates
import app.charging.LocationTracker as LocationController
import app.util2.EvseIdValidator
import app.extensions3.toCoordinates
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.sync.LocationPermissions
import app.schedule.SearchState
import util.IdFormat
import util.PatternValidator

class ManualEvseIdInputViewModel(
  private val applicationContext: Context,
  private val mobileBackendRepository: MobileBackendRepository,
  private val locationController: LocationController
) : ViewModel() {

  fun getLocationState() = locationController.getLocationData()

  private val searchResults = MutableLiveData<List<FoundChargingPoint>?>(emptyList())
  fun getSearchResults(): LiveData<List<FoundChargingPoint>?> = searchResults

  private val loading = MutableLiveData(false)
  fun getLoading(): LiveData<Boolean> = loading

  /**
   * Starts already disposed so the first search or reset can call dispose() unconditionally, and
   * afterwards always holds the latest search subscription.
   */
  private var searchDisposable: Disposable = Disposables.disposed()

  fun searchByEvseId(evseId: String, coordinates: Coordinates?) =
    mobileBackendRepository.searchChargingPointsByEvseId(evseId, coordinates)

  fun resolveStatus(
    textInput: String,
    searchResult: List<Any>,
    gpsEnabled: Boolean
  ): SearchState {
    // With empty text the status depends on GPS and permission; with text it depends only on the
    // results, e.g. text "NL" with no results gives NO_CHARGING_POINTS, while empty text with GPS
    // on but no permission gives ENABLE_GPS.
    return when {
      textInput.isEmpty() -> {
        if (gpsEnabled && LocationPermissions.hasLocationPermission(applicationContext)) {
          when {
            searchResult.isEmpty() -> SearchState.BLANK
            else -> SearchState.CHARGING_POINTS_FOUND
          }
        } else {
          SearchState.ENABLE_GPS
        }
      }

      searchResult.isEmpty() -> SearchState.NO_CHARGING_POINTS
      else -> SearchState.CHARGING_POINTS_FOUND
    }
  }

  fun search(textInput: String) {
    // Falls back to an EVSE id search when a visual id search finds nothing.
    class SearchFallback(
      private val isVisualId: Boolean,
      private val model: ManualEvseIdInputViewModel,
      private val evseId: String,
      private val coordinates: Coordinates?
    ) : (List<FoundChargingPoint>) -> List<FoundChargingPoint> {
      /**
       * Runs inside map on the io scheduler, so blockingGet blocks that worker thread rather than
       * the main thread, and an error from the fallback query reaches onError.
       */
      override fun invoke(it: List<FoundChargingPoint>) =
        if (it.isEmpty() && isVisualId) {
          model.searchByEvseId(evseId, coordinates).blockingGet()
        } else {
          it
        }

    }

    val evseId = textInput.trim()
    val location: Location? = locationController.getLastLocation()
    val coords = if (location != null) location.toCoordinates() else null
    // With no usable text and no location there is nothing to query, so any pending search is
    // cancelled and the list is reset to empty rather than null, which signals a failure.
    if (EvseIdValidator.isNullOrEmpty(evseId) && coords == null) {
      searchDisposable.dispose()
      loading.postValue(false)
      searchResults.postValue(emptyList())
      return
    }
    val isVisualId = PatternValidator.matches(evseId, IdFormat.PARTLY_VISUAL_ID)
    val request = if (isVisualId) {
      mobileBackendRepository.searchChargingPointsByVisualId(evseId, coords)
    } else {
      mobileBackendRepository.searchChargingPointsByEvseId(evseId, coords)
    }

    // Disposing before the new subscription stops a slower earlier request from overwriting these
    // results.
    searchDisposable.dispose()
    loading.postValue(true)

    searchDisposable = request
      .map(SearchFallback(isVisualId, this, evseId, coords))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = {
          searchResults.postValue(null)
          loading.postValue(false)
        },
        onSuccess = {
          searchResults.postValue(it)
          loading.postValue(false)
        }
      )
  }

  /**
   * Cancels an in-flight search so it cannot post after the ViewModel is gone.
   */
  override fun onCleared() {
    searchDisposable.dispose()
    super.onCleared()
  }
}
