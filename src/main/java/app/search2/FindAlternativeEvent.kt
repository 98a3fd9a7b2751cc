package app.search2

/**
 * Posted on the event bus when a session could not start, to look for another charging point.
 */
class FindAlternativeEvent(val findAlternative: Boolean)
