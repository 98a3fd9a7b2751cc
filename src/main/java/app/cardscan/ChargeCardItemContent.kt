/*
 * Composes a single list item announcing pending charge cards. Its description string is filled
 * with the pending count taken from the content state, and tapping the item has no effect.
 */
package app.cardscan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.core.DrawableRes
import app.core.StringRes
import com.eltetix.laadpalen.ui.fragment.select_payment.PaymentMethodsState

private class ChargeCardItemContent(
    private val content: PaymentMethodsState.Content,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        NewChargeCard(
            iconRes = DrawableRes.chargeCardLogo,
            title = stringResource(StringRes.pendingChargeCardsTitle),
            description = stringResource(
                StringRes.pendingChargeCardsDescription,
                content.pendingAssignments.pendingAssignments,
            ),
            onClicked = ChargeCardItemNoOpAction,
        )
    }

    /**
     * Click handler for the pending-cards item that does nothing when invoked.
     */
    private object ChargeCardItemNoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}
