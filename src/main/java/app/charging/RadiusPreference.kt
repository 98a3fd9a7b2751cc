/*
 * Exposes an Int that starts from googleMapType and saves each assignment through
 * saveGoogleMapType.
 */
package app.charging

import api.client.ChargingPreferences

class RadiusPreference(private val userRepository: ChargingPreferences) {
    var radius: Int = userRepository.googleMapType
        set(value) {
            field = value
            userRepository.saveGoogleMapType(value)
        }
}
