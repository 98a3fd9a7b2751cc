package app.chargingsession;

import app.charging.session.DatabaseReactiveChargingSession;

import io.reactivex.Flowable;

/**
 * Operations on monitored points; reads are delivered as an RxJava Flowable.
 */
public interface MonitoredPointsDao {
    void insert(DatabaseReactiveChargingSession databasePoints);

    Flowable getAll();

    void clear();

    void deleteByUuid(String chargingPointUUID);
}
