/*
 * Gson model of the charging location attached to an active session, read from the JSON keys given
 * in each SerializedName.
 */
package com.norratia.incharge.core.network.model.activesession

import com.google.gson.annotations.SerializedName

/**
 * Every text field is nullable, so any of them may come back null; only canReportIssues is a
 * non-null Boolean, and cpo is the only var.
 */
data class NetworkActiveSessionChargingLocation(

    @SerializedName("city")
    val city: String?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("stationName")
    val stationName: String?,

    @SerializedName("visualId")
    val visualId: String?,

    @SerializedName("cpo")
    var cpo: String?,

    @SerializedName("evseId")
    val evseId: String?,

    @SerializedName("street")
    val street: String?,

    @SerializedName("displayName")
    val displayName: String?,

    @SerializedName("houseNumber")
    val houseNumber: String?,

    @SerializedName("postalCode")
    val postalCode: String?,

    @SerializedName("stationUUID")
    val stationUUID: String?,

    @SerializedName("pointUUID")
    val pointUUID: String?,

    @SerializedName("canReportIssues")
    val canReportIssues: Boolean,

    )
