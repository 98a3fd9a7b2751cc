package creditcard

import app.config.AppConfig

/** Remembers whether the user has added a credit card (set once the card registration succeeds). */
class MarkCreditCardAddedUseCase(private val config: AppConfig) {

    fun markAdded(added: Boolean) = config.setBoolean(AppConfig.BooleanKey.CREDIT_CARD_ADDED, added)

    operator fun invoke(added: Boolean) = markAdded(added)
}
