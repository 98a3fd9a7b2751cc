package app.search2

/**
 * Posted on the event bus when the stored charging sessions have changed.
 */
class DorviLixUpdatedEvent
