/*
 * Pairs a field's current value with its validation result.
 */
package app.state

import com.drarorio.ui.activity.ValidationResult

data class InAppFieldState<T>(
    val value: T,
    val validation: ValidationResult
)
