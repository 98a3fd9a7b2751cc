/*
 * Asks the repository's authentication monitor to ensure authentication, passing value false.
 */
package com.drarorio.network

internal suspend fun RestMobileBackendRepository.startChargingSessionAuthentication() {
    authenticationMonitor.ensureAuthenticated(
        value = false
    )
}
