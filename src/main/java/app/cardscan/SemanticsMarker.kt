/*
 * Semantics block that turns on testTagsAsResourceId, so that test tags in the subtree it is
 * applied to are exposed as resource IDs to UI testing tools.
 */
package app.cardscan

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object SemanticsMarker : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.markSemantics()
    }

    /**
     * The opt-in is required because testTagsAsResourceId is marked as experimental Compose UI
     * API.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun SemanticsPropertyReceiver.markSemantics() {
        testTagsAsResourceId = true
    }
}
