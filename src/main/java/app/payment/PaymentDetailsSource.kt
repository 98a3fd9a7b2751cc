/*
 * Sends a free-form JSON object of payment details to the API and maps the reply into domain
 * payment data.
 */
package app.payment

import com.drarorio.domain.PaymentData
import com.drarorio.domain.mappers.apiToDomain
import com.drarorio.network.NinjaTurtlesApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import okhttp3.RequestBody.Companion.toRequestBody

class PaymentDetailsSource(private val api: NinjaTurtlesApi) {

    fun sendPaymentDetails(params: JsonObject): Single<PaymentData> {
        // A new Gson serializes the JSON to a string, which becomes a request body with no media
        // type.
        return api.postPaymentsDetails(body = Gson().toJson(params)
            .toString().toRequestBody()).map { it.apiToDomain() }
    }
}
