/*
 * Declares inserting a charging connector and deleting connectors by charging point UUID.
 */
package app.chargingsession;

import app.charging.session.ChargingConnector;

public interface ChargingConnectorDao {
    void insert(ChargingConnector chargingConnector);

    void deleteByChargingPointUUID(String chargingPointUUID);
}
