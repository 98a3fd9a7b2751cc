package app.charging

import api.client.ChargingApi
import com.drarorio.domain.model.ChangeConfigState
import com.drarorio.domain.model.PriceOptimizedChargingConfig
import com.drarorio.domain.model.PriceOptimizedChargingConfigWithState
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

    @Suppress("UNCHECKED_CAST")
    fun getPriceOptimizedChargingConfig(stationName: String): Single<PriceOptimizedChargingConfigWithState> {
        return mobileBackendRepository.getPriceOptimizedChargingConfig(stationName) as Single<PriceOptimizedChargingConfigWithState>
    }

    fun savePriceOptimizedChargingConfig(stationName: String, priceOptimizedChargingConfig: PriceOptimizedChargingConfig): Completable {
        return mobileBackendRepository.savePriceOptimizedChargingConfig(stationName, priceOptimizedChargingConfig)
    }
}
