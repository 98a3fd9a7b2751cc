/*
 * Renders one lazy-list row per assignment, picking the entry by index from the list it was built
 * with. The row shows the card number. While the status is WAITING_FOR_CRM the row is disabled and
 * gets the pending tint, and a tap does nothing in either state.
 */
package app.cardscan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.drarorio.domain.model.assignments.Assignment
import com.drarorio.domain.model.assignments.AssignmentStatus
import com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel
import app.core.ColorIds
import app.core.DrawableRes

private class AssignmentItemsRenderer(
    private val assignments: List<Assignment>,
    private val model: SelectPaymentMethodViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must fall inside assignments, or the lookup throws.
        val assignment = assignments[index]
        // Any status other than WAITING_FOR_CRM counts as enabled and gets the active tint.
        val isEnabled = assignment.status != AssignmentStatus.WAITING_FOR_CRM
        MyPaymentMethodRow(
            paymentMethodNameTestTag = "payment_method_charge_card_row_title",
            iconRes = DrawableRes.chargeCardLogo,
            title = assignment.cardNumber,
            isEnabled = isEnabled,
            tint = if (isEnabled) ColorIds.statusActive else ColorIds.statusPending,
            viewModel = model,
            onClicked = ChargeCardRowNoOpAction,
        )
    }
}
