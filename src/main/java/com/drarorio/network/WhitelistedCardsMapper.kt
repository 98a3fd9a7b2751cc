/*
 * Maps an autostart configuration DTO to its whitelisted cards, one per card entry and in the same
 * order, carrying over each card number and active flag.
 */
package com.drarorio.network

import com.drarorio.domain.model.WhitelistedCard
import com.drarorio.network.response.AutostartConfigurationDto

internal object WhitelistedCardsMapper :
    Function1<AutostartConfigurationDto, List<WhitelistedCard>> {

    override fun invoke(cardDto: AutostartConfigurationDto): List<WhitelistedCard> {
        return cardDto.cards.map { card ->
            WhitelistedCard(
                number = card.cardNumber,
                active = card.active,
            )
        }
    }
}
