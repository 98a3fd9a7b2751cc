/*
 * Describes where a session is charging; every field except canReportIssue is nullable.
 */
package com.norratia.core.model.chargingsession

import java.util.UUID

/**
 * stationUUID is typed as a UUID, while pointUUID is a plain String.
 */
data class ActiveSessionLocation(
    val city: String?,
    val country: String?,
    val stationName: String?,
    val visualId: String?,
    val cpo: String?,
    val evseId: String?,
    val street: String?,
    val displayName: String?,
    val houseNumber: String?,
    val postalCode: String?,
    val stationUUID: UUID?,
    val pointUUID: String?,
    val canReportIssue: Boolean
)
