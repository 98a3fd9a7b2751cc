package app.charging

import api.client.ChargingApi
import com.drarorio.domain.model.ChargePlan
import com.drarorio.domain.model.DimensionalQuantity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime

/**
 * A station connector's charge plan between two times and the energy of its current session,
 * read from the backend on the io scheduler.
 */
@Suppress("UNCHECKED_CAST")
class ChargePlanService(private val mobileBackendRepository: ChargingApi) {

    fun getChargePlan(stationName: String, chargePointNumber: Int, from: LocalDateTime, to: LocalDateTime): Single<ChargePlan> =
        (mobileBackendRepository.getChargePlan(stationName, chargePointNumber, from, to) as Single<ChargePlan>)
            .subscribeOn(Schedulers.io())

    fun getCurrentSessionEnergy(stationName: String, chargePointNumber: Int): Single<DimensionalQuantity> =
        (mobileBackendRepository.getConsumedEnergyInCurrentSession(stationName, chargePointNumber) as Single<DimensionalQuantity>)
            .subscribeOn(Schedulers.io())
}
