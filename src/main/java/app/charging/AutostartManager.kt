package app.charging

import api.client.ChargingApi
import com.drarorio.domain.model.AutostartStatus
import com.drarorio.domain.model.Schedule
import com.drarorio.domain.model.Station
import com.drarorio.domain.model.StationChargingPointsStatuses
import com.drarorio.domain.model.WhitelistedCard
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The user's own charging stations (my-stations): the stations with their statuses, schedules and
 * autostart, read from and written to the backend on the io scheduler.
 */
@Suppress("UNCHECKED_CAST")
class AutostartManager(private val mobileBackendRepository: ChargingApi) {

    fun observeMyChargingStations(): Observable<List<Station>> =
        (mobileBackendRepository.myChargingStations as Single<List<Station>>).subscribeOn(Schedulers.io()).toObservable()

    // A missing accessToScheduledCharging flag counts as no access.
    fun observeUserSubscription(): Observable<Boolean> =
        (mobileBackendRepository.hasUserSubscription() as Single<Boolean?>).map { it == true }
            .subscribeOn(Schedulers.io()).toObservable()

    fun observeStationsStatuses(): Observable<List<StationChargingPointsStatuses>> =
        (mobileBackendRepository.stationsStatuses as Single<List<StationChargingPointsStatuses>>).subscribeOn(Schedulers.io())
            .toObservable()

    fun observeWhitelistedCards(stationName: String): Observable<List<WhitelistedCard>> =
        (mobileBackendRepository.getWhitelistedCards(stationName) as Single<List<WhitelistedCard>>)
            .subscribeOn(Schedulers.io()).toObservable()

    fun saveAutostartCard(stationName: String, whitelistedCard: WhitelistedCard): Completable =
        mobileBackendRepository.saveAutostartConfiguration(stationName, whitelistedCard)

    fun setAutostartStatus(stationName: String, autostartStatus: AutostartStatus): Completable =
        mobileBackendRepository.setAutostartStatus(stationName, autostartStatus)

    fun observeSchedule(stationName: String): Observable<Schedule> =
        (mobileBackendRepository.getSchedule(stationName) as Single<Schedule>).toObservable()

    fun saveSchedule(stationName: String, schedule: Schedule): Completable =
        mobileBackendRepository.saveSchedule(stationName, schedule)

    fun setScheduleState(stationName: String, state: String): Completable =
        mobileBackendRepository.changeScheduleState(stationName, state)
}
