/*
 * Navigates the given controller to the "scanner" route when invoked.
 */
package app.cardscan

import androidx.navigation.NavController

class OpenScannerAction(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("scanner")
    }
}
