package map

/** Where the search for one scanned visual id stands. */
class ChargingLocationLoader {
    enum class State { NEW, LOADING, FOUND, UNKNOWN, ERROR }

    var state: State = State.NEW
}
