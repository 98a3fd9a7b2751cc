/*
 * Gson maps the JSON "cards" array into a list of whitelisted-card DTOs.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class AutostartConfigurationDto(
    @SerializedName("cards") val cards: List<WhitelistedCardDto>
)
