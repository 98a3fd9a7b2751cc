/*
 * Asks the repository's authentication monitor to ensure authentication, passing value false.
 */
package com.drarorio.network

internal suspend fun RestMobileBackendRepository.stopChargingSessionAuthentication() {
    authenticationMonitor.ensureAuthenticated(
        value = false
    )
}
