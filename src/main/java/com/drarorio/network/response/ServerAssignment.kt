/*
 * Pairs a card number with its server-side assignment status.
 */
package com.drarorio.network.response

data class ServerAssignment(
    val cardNumber: String,
    val status: ServerAssignmentStatus
)
