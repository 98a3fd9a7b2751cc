/*
 * Holds one private double constant of 6,371,000 meters, reachable only inside this class.
 */
package com.norratia.core.model.location;

public final class CoordinatesKt {
    private static final double EARTH_EQUATOR_METERS = 6371000.0d;
}
