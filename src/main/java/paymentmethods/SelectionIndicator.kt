package paymentmethods

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable

/** The round mark at the end of a payment row: filled when the row is the chosen method. */
@Composable
@Suppress("FunctionName")
fun SelectionIndicator(isSelected: Boolean) {
    RadioButton(selected = isSelected, onClick = null)
}
