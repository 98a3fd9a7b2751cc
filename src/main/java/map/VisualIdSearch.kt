package map

/** Where the search for one scanned visual id stands. */
class VisualIdSearch {
    enum class State { NEW, LOADING, FOUND, UNKNOWN, ERROR }

    var state: State = State.NEW
}
