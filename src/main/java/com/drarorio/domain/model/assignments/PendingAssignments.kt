/*
 * Holds a pending-assignment count alongside the list of ongoing assignments.
 */
package com.drarorio.domain.model.assignments

data class PendingAssignments(val pendingAssignments: Int, val ongoingAssignments: List<Assignment>)
