/*
 * Collects AutoCloseables, some stored under string keys, and closes them all when close is first
 * called. After that first close, any newly added closeable is closed immediately instead of being
 * stored. The map and set share one lock, while the closed flag is volatile and read outside it.
 */
package app.viewmodel2

internal class CloseableRegistry {
    private val lock = LockObject()
    private val keyedCloseables: MutableMap<String, AutoCloseable> = LinkedHashMap()
    private val closeables: MutableSet<AutoCloseable> = LinkedHashSet()

    @Volatile
    var closed = false
        private set

    @Suppress("ExceptionRaisedInUnexpectedLocation")
    private fun AutoCloseable?.closeWithRuntimeException() {
        if (this == null) return
        try {
            close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun addCloseable(closeable: AutoCloseable) {
        when {
            closed -> closeable.closeWithRuntimeException()
            else -> synchronized(lock) { closeables.add(closeable) }
        }
    }

    /**
     * put returns the previous value for the key, or null. That previous value is closed after the
     * lock is released, so replacing a key shuts down the old entry.
     */
    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        when {
            closed -> closeable.closeWithRuntimeException()
            else -> synchronized(lock) {
                (keyedCloseables.put(key, closeable))
            }.closeWithRuntimeException()
        }
    }

    /**
     * The first call sets closed and proceeds, and later calls return at once. Keyed entries close
     * before unkeyed ones, each group in insertion order. Only the set is cleared, so
     * getKeyedCloseable still returns entries that are already closed.
     */
    fun close() {
        when {
            closed -> return
            else -> closed = true
        }
        synchronized(lock) {
            for (closeable in keyedCloseables.values) {
                closeable.closeWithRuntimeException()
            }

            for (closeable in closeables) {
                closeable.closeWithRuntimeException()
            }

            closeables.clear()
        }
    }

    fun getKeyedCloseable(key: String): AutoCloseable? {
        synchronized(lock) {
            return keyedCloseables[key]
        }
    }
}
