/*
 * Maps a charging pin's flags to one display state, checking started, monitored and favorite
 * before availability, with the fast-charging flag splitting the available and unavailable cases.
 */
package com.norratia.core.model.cluster

enum class ChargingPinState {
    STARTED_MY_CHARGING,
    MONITORED,
    FAVORITE,
    AVAILABLE_FASTCHARGING,
    AVAILABLE,
    UNAVAILABLE_FASTCHARGING,
    UNAVAILABLE
    ;

    companion object {
        fun from(
            isAvailable: Boolean,
            isMonitored: Boolean,
            isFavorite: Boolean,
            isFastCharging: Boolean,
            isStarted: Boolean
        ): ChargingPinState {

            // The first true flag wins, so isFavorite true with isAvailable false gives FAVORITE,
            // and fast charging only matters once the first three flags are false.
            return if(isStarted) {
                STARTED_MY_CHARGING
            } else if (isMonitored) {
                MONITORED
            } else if (isFavorite) {
                FAVORITE
            } else if(isAvailable) {
                if(isFastCharging) {
                    AVAILABLE_FASTCHARGING
                } else {
                    AVAILABLE
                }
            } else {
                if(isFastCharging) {
                    UNAVAILABLE_FASTCHARGING
                } else {
                    UNAVAILABLE
                }
            }
        }

    }
}
