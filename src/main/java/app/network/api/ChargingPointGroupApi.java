/*
 * Declares one suspend-style group lookup taking a request body; the raw Continuation leaves its
 * result type untyped.
 */
package app.network.api;

import com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroupRequest;

import kotlin.coroutines.Continuation;

public interface ChargingPointGroupApi {
  Object getChargingPointGroups(NetworkChargingPointGroupRequest body, Continuation continuation);
}
