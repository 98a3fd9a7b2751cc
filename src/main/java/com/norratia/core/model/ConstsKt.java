/*
 * Declares one shared integer constant of value 4; being static final, it is inlined into callers
 * at compile time.
 */
package com.norratia.core.model;

public final class ConstsKt {
    public static final int CHARGING_LOCATION_COORDINATES_TOLERANCE_METERS = 4;
}
