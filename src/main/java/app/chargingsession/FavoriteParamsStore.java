/*
 * Declares storage for historical charging sessions: saving one, finding one by operator and
 * payment type (optionally narrowed by card type), and observing the stored sessions as Flowable
 * streams. The lookups return Maybe, which can complete without a value when nothing matches.
 */
package app.chargingsession;

import app.charging.session.DatabaseHistoricalChargingSession;

import com.drarorio.domain.enums.SupportedCreditCardType;
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo;
import com.norratia.core.model.chargingpoint.PaymentType;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface FavoriteParamsStore {
    void save(DatabaseHistoricalChargingSession historicalChargingSession);

    Maybe<DatabaseHistoricalChargingSession> findByOperatorAndPayment(String operator, PaymentType paymentType);

    /**
     * Takes the same inputs as findByOperatorAndPayment, plus the credit card type.
     */
    Maybe<DatabaseHistoricalChargingSession> findByOperatorPaymentAndCard(
            String operator,
            PaymentType paymentType,
            SupportedCreditCardType creditCardType);

    /**
     * One entry per distinct payment method used by the stored sessions.
     */
    Flowable<List<ChargingSessionPaymentMethodPostInfo>> observeFavorites();

    Flowable<List<DatabaseHistoricalChargingSession>> observeAllFavorites();

    void clear();
}
