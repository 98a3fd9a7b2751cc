package app.search2

/**
 * Posted on the event bus when a charging session's state has changed.
 */
class ChargingSessionUpdatedEvent
