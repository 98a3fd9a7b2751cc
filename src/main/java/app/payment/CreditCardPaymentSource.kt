/*
 * Sends credit card details to the API's payment endpoint and turns the reply into domain payment
 * data.
 */
package app.payment

import com.drarorio.domain.PaymentData
import com.drarorio.domain.SendCreditCardDetailsParams
import com.drarorio.domain.mappers.apiToDomain
import com.drarorio.domain.mappers.toApi
import com.drarorio.network.NinjaTurtlesApi
import io.reactivex.Single

class CreditCardPaymentSource(private val api: NinjaTurtlesApi) {

    fun sendCreditCardDetails(params: SendCreditCardDetailsParams): Single<PaymentData> {
        // Params are mapped to the API request shape first, and an error from the call passes
        // through the map unchanged.
        return api.postPayments(request = params.toApi()).map { it.apiToDomain() }
    }
}
