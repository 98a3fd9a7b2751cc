/*
 * Renders one charge-card row per selectable payment method, looked up by index. Tapping a row
 * goes through SelectChargeCardAction, which hands the method to the view model and then runs the
 * caller's onClick.
 */
package app.cardscan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.core.DrawableRes
import app.selectpayment.SelectablePaymentMethod
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel

private class ChargeCardItemsRenderer(
    private val items: List<SelectablePaymentMethod>,
    private val model: SelectPaymentMethodViewModel,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val selectable = items[index]
        MyPaymentMethodRow(
            paymentMethodNameTestTag = "payment_method_charge_card_row_title",
            iconRes = DrawableRes.chargeCardLogo,
            title = selectable.method.paymentMethod.displayName
                ?: selectable.method.paymentMethod.name.orEmpty(),
            isActive = selectable.method.paymentMethod.attributes?.active,
            viewModel = model,
            onClicked = SelectChargeCardAction(
                model = model,
                selectable = selectable,
                onClick = onClick,
            ),
        )
    }
}
