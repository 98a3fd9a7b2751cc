/*
 * Click handler that passes the chosen charge card's method to the view model and then runs the
 * caller's onClick.
 */
package app.cardscan

import app.selectpayment.SelectablePaymentMethod
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel

internal class SelectChargeCardAction(
    private val model: SelectPaymentMethodViewModel,
    private val selectable: SelectablePaymentMethod,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        model.selectPaymentMethod(selectable.method)
        // The callback runs only after selectPaymentMethod has returned.
        onClick()
    }
}
