/*
 * Lists the charging session states, each paired with the string the server uses for that state.
 */
package com.drarorio.domain.enums

enum class ChargingSessionStatus(val serverName: String) {
    INITIAL("initial"),
    START_PENDING_FOR_BILLING_AUTHORIZATION("start_pending_for_billing_authorization"),
    START_PENDING_AUTHORIZED("start_pending_authorized"),
    AUTHORIZATION_REFUSED("authorization_refused"),
    START_PENDING("start_pending"),
    STARTED("started"),
    STOP_PENDING("stop_pending"),
    STOPPED("stopped"),
    CLOSED("closed"),
    CLOSED_WITH_ERROR("closed_with_error"),
    ERROR("error"),
    START_PENDING_TIMEOUT("start_pending_timeout");


    companion object {
        /**
         * Matches the exact, case-sensitive name, so an unknown name or a null input finds no
         * entry and returns null.
         */
        fun fromServerName(serverName: String?): ChargingSessionStatus? {
            return values().firstOrNull { it.serverName == serverName }
        }
    }
}
