package app.charging

import com.drarorio.domain.filter.ChargingSessionFilterParams
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo
import com.eltetix.laadpalen.storage.UserRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The session history's filter: the payment methods chosen, kept in the user's settings and
 * published to the history and filter screens.
 */
class ChargingSessionFilterStore(private val userRepository: UserRepository) {

    private val paramsSubject = BehaviorSubject.createDefault(
        ChargingSessionFilterParams(userRepository.getChargingSessionHistoryFilterPaymentMethodIds())
    )

    fun observeParams(): Observable<ChargingSessionFilterParams> = paramsSubject

    fun getCurrentParams(): ChargingSessionFilterParams = paramsSubject.value ?: getDefaultParams()

    fun getDefaultParams() = ChargingSessionFilterParams()

    fun publishParams(params: ChargingSessionFilterParams) {
        userRepository.setChargingSessionFilterPaymentMethods(params.paymentMethods)
        paramsSubject.onNext(params)
    }

    /** Adds the method to the filter, or takes it out when it is already in. */
    fun togglePaymentMethod(paymentMethod: ChargingSessionPaymentMethodPostInfo) {
        val methods = getCurrentParams().paymentMethods
        publishParams(ChargingSessionFilterParams(if (paymentMethod in methods) methods - paymentMethod else methods + paymentMethod))
    }
}
