package creditcard

import app.config.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether the user has added a credit card, as MarkCreditCardAddedUseCase stored it. */
class IsCreditCardAddedUseCase(private val config: AppConfig) {

    operator fun invoke(): Flow<Boolean> = flow { emit(config.getBoolean(AppConfig.BooleanKey.CREDIT_CARD_ADDED)) }
}
