package disposables

/**
 * Counts the loads in flight and the subscriptions disposed early, for the logs.
 */
object DisposeTracker {

    @Volatile
    var activeCount = 0
        private set

    @Volatile
    var disposedCount = 0
        private set

    fun start() {
        activeCount++
    }

    fun stop() {
        if (activeCount > 0) activeCount--
    }

    fun onDisposed() {
        disposedCount++
    }
}
