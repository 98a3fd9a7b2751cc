package app.charging

/** The charging session controller, under the name most of its callers use. */
typealias ChargingSessionManager = ChargingSessionController
