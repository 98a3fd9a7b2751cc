package formatting

import java.util.Locale

/**
 * Metres below one kilometre, kilometres with one decimal from there on.
 */
fun formatDistance(distanceMeters: Int): String =
    if (distanceMeters < 1000) {
        "$distanceMeters m"
    } else {
        String.format(Locale.getDefault(), "%.1f km", distanceMeters / 1000.0)
    }
