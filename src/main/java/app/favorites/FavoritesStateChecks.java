package app.favorites;

import app.stdlib.v_2;

import java.util.List;

import state.ChargingPointList;

public abstract class FavoritesStateChecks {
    /**
     * Gives the same result as hasAnyError: true when either list in the pair reports an error.
     */
    public static final boolean hasAnyVisibleStation(v_2 favoriteStatePair) {
        return hasAnyError(favoriteStatePair);
    }

    public static final boolean hasAnyError(v_2 favoriteStatePair) {
        return ((ChargingPointList) favoriteStatePair.c()).hasError() || ((ChargingPointList) favoriteStatePair.d()).hasError();
    }

    /**
     * Gives the same result as hasNoStations.
     */
    public static final boolean hasNoVisibleStations(v_2 favoriteStatePair) {
        return hasNoStations(favoriteStatePair);
    }

    /**
     * True only when both lists are empty; one non-empty list makes it false.
     */
    public static final boolean hasNoStations(v_2 favoriteStatePair) {
        return ((List) ((ChargingPointList) favoriteStatePair.c()).getItems()).isEmpty() && ((List) ((ChargingPointList) favoriteStatePair.d()).getItems()).isEmpty();
    }
}
