/*
 * A pending-assignment count plus ongoing assignments, keyed by property names.
 */
package com.drarorio.network.response

data class ServerPendingAssignments(
    val pendingAssignments: Int,
    val ongoingAssignments: List<com.drarorio.network.response.ServerAssignment>
)
