/*
 * Factory that returns a new mutable integer state, starting at zero, on each call.
 */
package app.cardscan

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object LocalDefaultProvider : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
