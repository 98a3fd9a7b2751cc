/*
 * Declares charging point network operations in Kotlin suspend style, each taking a Continuation
 * last and returning Object that is either the typed result or the suspension marker. Monitoring
 * and favorite changes complete with Boolean. Searches, cluster queries and detail lookups take a
 * request body and complete with lists of network models. The list getters take nothing but the
 * continuation.
 */
package app.network.api;

import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession;
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint;
import com.norratia.incharge.core.network.model.chargingpoint.request.NetworkChargingPointDetailsRequest;
import com.norratia.incharge.core.network.model.cluster.NetworkClusterRequest;
import com.norratia.incharge.core.network.model.cluster.NetworkClusterResponse;
import com.norratia.incharge.core.network.model.favorite.NetworkFavoriteParams;
import com.norratia.incharge.core.network.model.favorite.NetworkMonitoredChargingPoint;
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointDeleteRequest;
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointPostRequest;
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchTrace;
import com.norratia.incharge.core.network.model.search.NetworkChargingPointStationsListSearchRequest;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface ChargingPointApi {
  /**
   * Only this method declares IOException, so Java callers must handle it here but not for the
   * other calls.
   */
  Object addMonitoredChargingPoint(MonitorChargingPointPostRequest body, Continuation<? super Boolean> continuation) throws IOException;

  Object removeMonitoredChargingPoint(MonitorChargingPointDeleteRequest body, Continuation<? super Boolean> continuation);

  /**
   * Adding takes a NetworkFavoriteParams body, whereas removal identifies the favorite by a string
   * id alone.
   */
  Object removeFavoriteChargingPoint(String id, Continuation<? super Boolean> continuation);

  Object searchChargingPointStations(NetworkChargingPointStationsListSearchRequest body, Continuation<? super List<NetworkChargingPointSearchTrace>> continuation);

  Object getClusters(NetworkClusterRequest body, Continuation<? super List<NetworkClusterResponse>> continuation);

  Object getChargingPointDetails(NetworkChargingPointDetailsRequest body, Continuation<? super List<NetworkChargingPoint>> continuation);

  /**
   * Favorites complete as NetworkActiveChargingSession items; getFavoriteChargingPointParamsList
   * yields them in NetworkFavoriteParams form instead.
   */
  Object getFavoriteChargingPoints(Continuation<? super List<NetworkActiveChargingSession>> continuation);

  Object addFavoriteChargingPoint(NetworkFavoriteParams body, Continuation<? super Boolean> continuation);

  Object getFavoriteChargingPointParamsList(Continuation<? super List<NetworkFavoriteParams>> continuation);

  Object getMonitoredChargingPointList(Continuation<? super List<NetworkMonitoredChargingPoint>> continuation);
}
