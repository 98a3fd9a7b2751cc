/*
 * Composes the Google Pay row and builds the selection it sends when tapped. The row is active
 * only when the content's oneOffPaymentMethodsEnabled flag is set, and that same flag is copied
 * into the attributes of the method it sends. On a tap, GooglePayAction wraps a new GOOGLE_PAY
 * LocalPaymentMethod in a PaymentMethodState, passes it to the view model and then calls onClick.
 */
package app.cardscan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.core.DrawableRes
import app.core.StringRes
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.LocalPaymentMethodAttributes
import com.eltetix.laadpalen.ui.fragment.select_payment.PaymentMethodsState
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel
import com.eltetix.laadpalen.viewmodel.SplashState
import com.norratia.core.model.chargingpoint.PaymentType

private class GooglePayRowContent(
    private val content: PaymentMethodsState.Content,
    private val model: SelectPaymentMethodViewModel,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        MyPaymentMethodRow(
            paymentMethodNameTestTag = "payment_method_google_pay_row_title",
            iconRes = DrawableRes.googlePayLogo,
            title = stringResource(StringRes.googlePayTitle),
            isActive = content.oneOffPaymentMethodsEnabled,
            viewModel = model,
            onClicked = GooglePayAction(
                model = model,
                content = content,
                onClick = onClick,
            ),
        )
    }

    /**
     * Tap handler that builds the Google Pay selection from the content it was given.
     */
    private class GooglePayAction(
        private val model: SelectPaymentMethodViewModel,
        private val content: PaymentMethodsState.Content,
        private val onClick: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            // The card rows select a method they already hold, but here one is built on the spot,
            // with an empty hashToken and emsps and default set to false.
            model.selectPaymentMethod(
                SplashState.PaymentMethodState(
                    LocalPaymentMethod(
                        hashToken = "",
                        type = PaymentType.GOOGLE_PAY,
                        default = false,
                        attributes = LocalPaymentMethodAttributes(
                            emsps = "",
                            active = content.oneOffPaymentMethodsEnabled,
                        ),
                    ),
                ),
            )
            // The caller's callback runs only after the selection has been handed to the model.
            onClick()
        }
    }
}
