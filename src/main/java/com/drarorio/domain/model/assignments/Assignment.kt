/*
 * Links a card number to its assignment status in one immutable value.
 */
package com.drarorio.domain.model.assignments

data class Assignment(val cardNumber: String, val status: AssignmentStatus)
