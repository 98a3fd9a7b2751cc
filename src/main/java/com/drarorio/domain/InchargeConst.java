/*
 * Holds charging constants as static fields; the private constructor leaves INSTANCE as the only
 * object of this class.
 */
package com.drarorio.domain;

public final class InchargeConst {
    public static final InchargeConst INSTANCE = new InchargeConst();

    /**
     * A tolerance of 0.000035° is about 4 meters.
     */
    public static final double CHARGING_LOCATION_COORDINATES_TOLERANCE = 0.000035; // Degrees.
    public static final int CHARGING_LOCATION_COORDINATES_TOLERANCE_METERS = 4;

    /**
     * Computed in int arithmetic as 120000 and then widened to long.
     */
    public static final long CHARGING_SESSION_START_PENDING_TIMEOUT = 2 * 60 * 1000;

    private InchargeConst() {
    }

}
