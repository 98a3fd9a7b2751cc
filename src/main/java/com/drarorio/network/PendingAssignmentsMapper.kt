/*
 * Maps server pending assignments to the domain model, passing the pending assignments value
 * through as is and turning each ongoing assignment into an Assignment with its card number and a
 * translated status.
 */
package com.drarorio.network

import com.drarorio.domain.model.assignments.Assignment
import com.drarorio.domain.model.assignments.AssignmentStatus
import com.drarorio.domain.model.assignments.PendingAssignments
import com.drarorio.network.response.ServerAssignmentStatus
import com.drarorio.network.response.ServerPendingAssignments

internal object PendingAssignmentsMapper : (ServerPendingAssignments) -> PendingAssignments {
    override fun invoke(it: ServerPendingAssignments): PendingAssignments {
        return PendingAssignments(
            pendingAssignments = it.pendingAssignments,
            ongoingAssignments = it.ongoingAssignments.map { assignment ->
                Assignment(
                    cardNumber = assignment.cardNumber,
                    status = when (assignment.status) {
                        // The when has no else branch, so it only compiles while it covers every
                        // ServerAssignmentStatus value, and a new server status needs its own
                        // branch here.
                        ServerAssignmentStatus.WAITING_FOR_CRM -> AssignmentStatus.WAITING_FOR_CRM
                        ServerAssignmentStatus.WAITING_FOR_USER -> AssignmentStatus.WAITING_FOR_USER
                        ServerAssignmentStatus.REJECTED -> AssignmentStatus.REJECTED
                    }
                )
            }
        )
    }
}
