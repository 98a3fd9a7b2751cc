package app.charging

import api.client.ChargingApi
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.eltetix.laadpalen.storage.InchargeSettingsRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Keeps the amount that a charging session authorises up front, per country: fetched from the
 * backend and stored, so a session's payment can be prepared without waiting for the network.
 */
class MoneyAuthorizationManager(
    private val mobileBackendRepository: ChargingApi,
    private val inchargeSettingsRepository: InchargeSettingsRepository,
) {

    /** Replaces the stored infos with the backend's; a failure keeps the stored ones. */
    @Suppress("UNCHECKED_CAST")
    fun syncMoneyAuthorizationInfo() {
        (mobileBackendRepository.getChargingSessionMoneyAuthorizationInfo() as Single<Set<MoneyAuthorizationInfo>>)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { inchargeSettingsRepository.saveMoneyAuthorizationInfos(it) },
                onError = { it.printStackTrace() }
            )
    }

    /** The stored info for the country, or null when the backend named none for it. */
    fun findMoneyAuthorizationInfo(countryIso: String): MoneyAuthorizationInfo? =
        inchargeSettingsRepository.fetchMoneyAuthorizationInfos().firstOrNull { it.countryIso == countryIso }
}
