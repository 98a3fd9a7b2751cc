package state

/**
 * A list of favourite or monitored entries with a flag telling that it comes from the local
 * fallback after the remote step failed.
 */
class ChargingPointList<T>(chargingPoints: List<T>, private val isRetry: Boolean) {

    val items: List<T> = chargingPoints

    fun hasError(): Boolean = isRetry
}
