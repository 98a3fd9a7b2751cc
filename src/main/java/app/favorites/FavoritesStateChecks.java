/*
 * Inspects a Pair whose two elements must both be ChargingPointList, or the casts throw.
 * hasAnyError is true if either list reports an error. hasNoStations is true only when both item
 * lists are empty. hasAnyVisibleStation and hasNoVisibleStations return exactly those two results.
 */
package app.favorites;

import kotlin.Pair;

import java.util.List;

import state.ChargingPointList;

public abstract class FavoritesStateChecks {
    public static final boolean hasAnyVisibleStation(Pair favoriteStatePair) {
        return hasAnyError(favoriteStatePair);
    }

    public static final boolean hasAnyError(Pair favoriteStatePair) {
        return ((ChargingPointList) favoriteStatePair.getFirst()).hasError() || ((ChargingPointList) favoriteStatePair.getSecond()).hasError();
    }

    public static final boolean hasNoVisibleStations(Pair favoriteStatePair) {
        return hasNoStations(favoriteStatePair);
    }

    public static final boolean hasNoStations(Pair favoriteStatePair) {
        return ((List) ((ChargingPointList) favoriteStatePair.getFirst()).getItems()).isEmpty() && ((List) ((ChargingPointList) favoriteStatePair.getSecond()).getItems()).isEmpty();
    }
}
