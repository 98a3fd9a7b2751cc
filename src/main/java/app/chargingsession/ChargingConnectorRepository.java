package app.chargingsession;

import io.reactivex.Flowable;

import java.util.List;

import app.charging.session.DatabaseChargingSession;

public interface ChargingConnectorRepository {
    void saveChargingPoint(DatabaseChargingSession databaseChargingSession);

    List getConnectors();

    /**
     * Unlike getConnectors, results come as a Flowable rather than a single List.
     */
    Flowable observeConnectors();
}
