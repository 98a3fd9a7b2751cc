package app.errors

/**
 * The charging session could not start because its payment authorisation was refused.
 */
class AuthorizationRefusedException : Exception("Payment authorization refused")
