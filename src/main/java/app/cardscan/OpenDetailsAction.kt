/*
 * Navigates the given controller to the "details" route when invoked.
 */
package app.cardscan

import androidx.navigation.NavController

class OpenDetailsAction(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("details")
    }
}
