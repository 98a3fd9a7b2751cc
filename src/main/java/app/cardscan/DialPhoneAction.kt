/*
 * Closes an expanded menu and opens the phone dialer, prefilled with the second element of the
 * given pair.
 */
package app.cardscan

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

private class DialPhoneAction(
    private val context: Context,
    private val expanded: MutableState<Boolean>,
    private val favorite: Pair<*, *>,
) : () -> Unit {
    override fun invoke() {
        // The menu state is reset before the dialer is launched.
        expanded.value = false
        context.startActivity(
            Intent(Intent.ACTION_DIAL).apply {
                // With ACTION_DIAL, the tel: URI fills in the number without placing the call.
                data = Uri.parse("tel:${favorite.second}")
            },
        )
    }
}
