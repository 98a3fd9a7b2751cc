/*
 * Validation outcome: Valid, or Invalid with an Int reason and an editing flag.
 */
package com.drarorio.ui.activity

sealed class ValidationResult {

    object Valid : ValidationResult()

    data class Invalid(
        val reason: Int, val showErrorWhileEditing: Boolean = false
    ) :
        ValidationResult()
}
