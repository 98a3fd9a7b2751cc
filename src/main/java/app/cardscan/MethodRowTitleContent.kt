/*
 * Shows a pair as one text line, with first and second joined by a colon, for example a pair of
 * "Home" and 123 reads "Home: 123".
 */
package app.cardscan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class MethodRowTitleContent(
    private val favorite: Pair<*, *>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = "${favorite.first}: ${favorite.second}")
    }
}
