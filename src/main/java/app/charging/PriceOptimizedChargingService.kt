package app.charging

import api.client.ChargingApi
import com.drarorio.domain.model.ChangeConfigState
import com.drarorio.domain.model.PriceOptimizedChargingConfig
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each call goes straight to the backend for the given station name, with nothing cached here, so
 * every read returns whatever the backend currently holds.
 */
class PriceOptimizedChargingService(private val mobileBackendRepository: ChargingApi) {

    fun changePriceOptimizedChargingState(stationName: String, configState: ChangeConfigState): Completable {
        return mobileBackendRepository.changePriceOptimizedChargingConfigState(stationName, configState)
    }

    fun getPriceOptimizedChargingConfig(stationName: String): Single<PriceOptimizedChargingConfig> {
        return mobileBackendRepository.getPriceOptimizedChargingConfig(stationName)
    }

    fun savePriceOptimizedChargingConfig(stationName: String, priceOptimizedChargingConfig: PriceOptimizedChargingConfig): Completable {
        return mobileBackendRepository.savePriceOptimizedChargingConfig(stationName, priceOptimizedChargingConfig)
    }
}
