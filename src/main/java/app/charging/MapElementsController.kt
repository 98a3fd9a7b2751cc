/*
 * Loads charging map elements for a camera position, either once or every 15 seconds, and
 * publishes each result to a BehaviorSubject while a LiveData reports whether a load is running.
 * Each refreshMapElements call cancels the previous subscription, so at most one load or polling
 * loop runs at a time. refresh reissues the last camera position as a single load. Failures clear
 * the loading flag, and HTTP or unknown-host errors also post an Error to the LiveData given
 * through setErrorLiveData.
 */
package app.charging

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.StringRes
import app.map.camera.MapCameraParams
import com.drarorio.domain.model.Error
import com.drarorio.domain.model.RemoteMapElements
import app.config.AppConfig
import disposables.DisposeTracker
import disposables.disposeIfActive
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.logging.AppLogger
import retrofit2.HttpException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class MapElementsController(
    private val config: AppConfig,
    private val application: Application,
    private val mapElementsRemoteRepository: app.charging.ChargingMapLoader
) {
    /**
     * Backed by a BehaviorSubject, so a new subscriber immediately gets the last loaded elements,
     * if any.
     */
    val mapElements: Observable<RemoteMapElements> get() = mapElementsSubject
    val loading: LiveData<Boolean> get() = loadingLiveData
    private var errorLiveData: MutableLiveData<Error?>? = null

    private val mapElementsSubject = BehaviorSubject.create<RemoteMapElements>()
    private val loadingLiveData = MutableLiveData(false)

    /**
     * Starts already disposed so the first disposeIfActive call has nothing to cancel.
     */
    private var refreshDisposable: Disposable = Disposables.disposed()

    fun dispose() {
        refreshDisposable.disposeIfActive()
    }

    fun stopRefresh() {
        this.dispose()
    }

    /**
     * While this is null, errors only clear the loading flag and reach no UI.
     */
    fun setErrorLiveData(errorLiveData: MutableLiveData<Error?>?) {
        this.errorLiveData = errorLiveData
    }

    /** The camera of the last refresh, which refresh() asks for again. */
    private var lastCameraParams: MapCameraParams? = null

    fun refresh() {
        // Does nothing until refreshMapElements has run once, and never restarts polling.
        lastCameraParams?.let { refreshMapElements(it, false) }
    }

    fun refreshMapElements(mapCameraParams: MapCameraParams, checkForInterval: Boolean) {
        lastCameraParams = mapCameraParams
        loadingLiveData.value = true
        // Cancels any earlier request or polling loop before the new one starts.
        refreshDisposable.disposeIfActive()
        DisposeTracker.start()

        val startTimeMillis = System.currentTimeMillis()

        refreshDisposable = (if (checkForInterval) {
            // Ticks at once and then every 15000 ms. flatMap merges the loads, so a load lasting
            // over 15 s overlaps the next one. Any error ends the whole loop until the next
            // refreshMapElements call.
            Flowable.interval(0, 15000, TimeUnit.MILLISECONDS)
                .flatMap { mapElementsRemoteRepository.loadChargingStations(mapCameraParams) }
        } else {
            mapElementsRemoteRepository.loadChargingStations(mapCameraParams)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { emittedMapElements: RemoteMapElements ->
                    config.putLong(AppConfig.ConfigKey.LAST_MAP_REFRESH_MILLIS, System.currentTimeMillis())
                    loadingLiveData.postValue(false)
                    mapElementsSubject.onNext(emittedMapElements)

                    DisposeTracker.stop()

                    val durationMs = System.currentTimeMillis() - startTimeMillis
                    AppLogger.log("Received Map elements in: $durationMs ms")
                },
                onError = {
                    loadingLiveData.postValue(false)
                    DisposeTracker.stop()

                    if (it is HttpException) {
                        // Posted only when an error LiveData has been set; errors of other types
                        // show nothing.
                        errorLiveData?.postValue(
                            Error(
                                application.getString(StringRes.HTTP_ERROR_MESSAGE),
                                application.getString(StringRes.ERROR_TITLE),
                                true
                            )
                        )
                    }

                    if (it is UnknownHostException) {
                        errorLiveData?.postValue(
                            Error(
                                application.getString(StringRes.NO_CONNECTION_MESSAGE),
                                application.getString(StringRes.ERROR_TITLE),
                                true
                            )
                        )
                    }
                }
            )
    }

    companion object
}
