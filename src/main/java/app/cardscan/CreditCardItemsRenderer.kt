/*
 * Renders one credit-card row per selectable method, taken by index. The icon comes from the card
 * type, and the title puts four asterisks before the stored name. Every row is passed as active,
 * and a tap selects the method through SelectCreditCardAction before running onClick.
 */
package app.cardscan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.selectpayment.SelectablePaymentMethod
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel
import com.eltetix.laadpalen.ui.fragment.select_payment.cardTypeLabelRes

private class CreditCardItemsRenderer(
    private val items: List<SelectablePaymentMethod>,
    private val model: SelectPaymentMethodViewModel,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val selectable = items[index]
        MyPaymentMethodRow(
            paymentMethodNameTestTag = "payment_method_credit_card_row_title",
            iconRes = cardTypeLabelRes(selectable.method.paymentMethod.creditCardType!!),
            title = "**** ${selectable.method.paymentMethod.name}",
            isActive = true,
            viewModel = model,
            onClicked = SelectCreditCardAction(
                model = model,
                selectable = selectable,
                onClick = onClick,
            ),
        )
    }
}
