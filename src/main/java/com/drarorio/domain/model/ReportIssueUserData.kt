/*
 * Carries the message and reason text of an issue report.
 */
package com.drarorio.domain.model

data class ReportIssueUserData(
    val message: String,
    val reason: String
)
