/*
 * Gson request body carrying the new schedule state as a string.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

class ChangeScheduleStateRequest(
    @SerializedName("state") val state: String
)
