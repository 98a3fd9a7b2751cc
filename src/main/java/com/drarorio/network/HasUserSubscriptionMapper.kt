/*
 * Reads the scheduled-charging access flag from a stations response, and the result may be null.
 */
package com.drarorio.network

import com.drarorio.network.response.StationsDto

object HasUserSubscriptionMapper : (StationsDto) -> Boolean? {

    override fun invoke(stationsDto: StationsDto) = stationsDto.accessToScheduledCharging
}
