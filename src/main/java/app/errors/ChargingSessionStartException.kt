package app.errors

/**
 * The charging session ended in a state other than started.
 */
class ChargingSessionStartException : Exception("Charging session did not start")
