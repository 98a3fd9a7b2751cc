/*
 * Hosts the payment-method picker. It reads the charging policy and an optional money
 * authorization from the launching intent, and hands the policy to the view model before the
 * Compose content is set. It then renders SelectPaymentMethodScreen with that view model, the
 * authorization and the add-credit-card feature flag. Finally it watches the view model's ready
 * flow and closes the activity with result code 123 once that flow emits true.
 */
package com.eltetix.laadpalen.ui.fragment.select_payment

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import app.config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.ContentRoot

@AndroidEntryPoint
class SelectPaymentMethodActivity : Hilt_SelectPaymentMethodActivity() {

    companion object

    private val viewModel: SelectPaymentMethodViewModel by viewModels()

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hard cast throws if the "policy" extra is missing or of another type, so every
        // caller must supply it.
        val supportedRemoteChargingPaymentMethods =
            intent.getSerializableExtra("policy") as SupportedRemoteChargingPaymentMethods
        // The safe cast turns a missing or mistyped money_authorization extra into null, which the
        // screen receives as transactionInfo.
        val moneyAuthorizationInfo =
            intent.getSerializableExtra("money_authorization") as? MoneyAuthorizationInfo

        viewModel.setSupportedPaymentMethods(supportedRemoteChargingPaymentMethods)

        setContent {
            ContentRoot(false, false, false) {
                SelectPaymentMethodScreen(
                    selectPaymentMethodViewModel = viewModel,
                    transactionInfo = moneyAuthorizationInfo,
                    addCreditCardEnabled = remoteConfig.isEnabled(RemoteConfig.FeatureFlag.ADD_CREDIT_CARD_ENABLED)
                )
            }
        }

        // Once the view model reports true, close with result code 123
        viewModel.readyStateFlow.onEach {
            if (it) {
                setResult(123)
                finish()
            }
        }.launchIn(lifecycleScope)
    }
}
