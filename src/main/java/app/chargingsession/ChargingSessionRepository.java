/*
 * Declares session storage over DatabaseFavoriteParams records: a blocking save, a cost, energy
 * and duration update keyed by point and session id, an RxJava stream, and two Continuation-based
 * calls.
 */
package app.chargingsession;

import app.charging.session.DatabaseFavoriteParams;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChargingSessionRepository {
    void saveSession(DatabaseFavoriteParams favoriteParams);
    Object getChargingSession(Continuation<? super Unit> continuation);
    void updateSessionCost(String chargingPointUUID, double cost, double kwh, int duration, String sessionId);
    Flowable<List<DatabaseFavoriteParams>> observeSessions();
    Object removeSession(Continuation<? super List<DatabaseFavoriteParams>> continuation);
}
