package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The root of a Compose screen: the Material theme. The app has one light look, so the flags
 * change nothing.
 */
@Composable
fun ContentRoot(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    edgeToEdge: Boolean,
    content: @Composable () -> Unit,
) {
    MaterialTheme(content = content)
}
