/*
 * Declares storing a charging session, reading connector session details once or as a Flowable
 * stream, observing stored sessions, and deleting all stored data.
 */
package app.chargingsession;

import io.reactivex.Flowable;

import java.util.List;

import app.charging.session.DatabaseChargingSession;

public interface ChargingConnectorRepository {
    void saveChargingPoint(DatabaseChargingSession databaseChargingSession);

    List<app.charging.session.DatabaseChargingSessionDetails> getConnectors();

    Flowable<List<app.charging.session.DatabaseChargingSessionDetails>> observeConnectors();

    void deleteAll();

    Flowable<List<DatabaseChargingSession>> observeSessions();
}
