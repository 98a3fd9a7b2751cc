package app.payment2

import android.content.Context
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.eltetix.laadpalen.BuildConfig
import com.eltetix.laadpalen.R
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Google Pay client and the request JSON (API 2.0) for a card payment tokenized by the payment gateway.
 * A session pre-authorises its country's amount, so the total is an estimate.
 */
object GooglePayHelper {

    private const val GATEWAY = "adyen"

    fun createPaymentsClient(context: Context): PaymentsClient {
        val environment = if (BuildConfig.DEBUG) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION
        return Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder().setEnvironment(environment).build())
    }

    /** Asks whether the user can pay with a card of the allowed networks. */
    fun isReadyToPayRequest(): JSONObject = baseRequest().put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(false)))

    /** The payment sheet's request for the amount the session pre-authorises. */
    fun createPaymentDataRequest(info: MoneyAuthorizationInfo, context: Context): JSONObject =
        baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(true)))
            .put(
                "transactionInfo", JSONObject()
                    .put("totalPrice", info.authorizationAmount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString())
                    .put("totalPriceStatus", "ESTIMATED")
                    .put("countryCode", info.countryIso)
                    .put("currencyCode", info.currency)
            )
            .put("merchantInfo", JSONObject().put("merchantName", context.getString(R.string.app_name)))
            .put("emailRequired", true)

    private fun baseRequest() = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    private fun cardPaymentMethod(withToken: Boolean): JSONObject {
        val parameters = JSONObject()
            .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
            .put("allowedCardNetworks", JSONArray().put("AMEX").put("MASTERCARD").put("VISA"))
            .put("billingAddressRequired", true)
        val method = JSONObject().put("type", "CARD").put("parameters", parameters)
        if (withToken) {
            method.put(
                "tokenizationSpecification", JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", JSONObject().put("gateway", GATEWAY).put("gatewayMerchantId", BuildConfig.APPLICATION_ID))
            )
        }
        return method
    }
}
