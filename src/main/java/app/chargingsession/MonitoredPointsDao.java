/*
 * Declares operations on stored reactive charging sessions: insert one, observe all as a Flowable,
 * clear everything, or delete by charging-point uuid.
 */
package app.chargingsession;

import app.charging.session.DatabaseReactiveChargingSession;

import io.reactivex.Flowable;

import java.util.List;

public interface MonitoredPointsDao {
    void insert(DatabaseReactiveChargingSession databasePoints);

    Flowable<List<DatabaseReactiveChargingSession>> getAll();

    void clear();

    void deleteByUuid(String chargingPointUUID);
}
