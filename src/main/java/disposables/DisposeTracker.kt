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

    @Synchronized
    fun start() {
        activeCount++
    }

    @Synchronized
    fun stop() {
        if (activeCount > 0) activeCount--
    }

    @Synchronized
    fun onDisposed() {
        disposedCount++
    }
}
