package app.network.api;

import com.norratia.incharge.core.network.model.chargingpoint.request.NetworkChargingPointDetailsRequest;
import com.norratia.incharge.core.network.model.cluster.NetworkClusterRequest;
import com.norratia.incharge.core.network.model.favorite.NetworkFavoriteParams;
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointDeleteRequest;
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointPostRequest;
import com.norratia.incharge.core.network.model.search.NetworkChargingPointStationsListSearchRequest;

import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * Every method follows the suspend convention, returning either the result or the suspension
 * marker.
 */
public interface ChargingPointApi {
  /**
   * Only this call declares IOException, so Java callers must handle it here but not on the other
   * methods.
   */
  Object addMonitoredChargingPoint(MonitorChargingPointPostRequest body, Continuation continuation) throws IOException;

  Object removeMonitoredChargingPoint(MonitorChargingPointDeleteRequest body, Continuation continuation);

  Object getChargingPointById(String id, Continuation continuation);

  Object searchChargingPointStations(NetworkChargingPointStationsListSearchRequest body, Continuation continuation);

  Object getClusters(NetworkClusterRequest body, Continuation continuation);

  Object getChargingPointDetails(NetworkChargingPointDetailsRequest body, Continuation continuation);

  Object getFavoriteChargingPoints(Continuation continuation);

  Object addFavoriteChargingPoint(NetworkFavoriteParams body, Continuation continuation);

  Object getFavoriteChargingPointParamsList(Continuation continuation);

  Object getMonitoredChargingPointList(Continuation continuation);
}
