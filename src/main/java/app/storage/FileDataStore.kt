/*
 * Guards callers' work with one coroutine Mutex and serves backup and total counts from a Counter.
 * withLock suspends until it owns the mutex, while withTryLock never waits and tells the action
 * whether it got the lock. getDataStore returns a flow that completes without emitting.
 */
package app.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class FileDataStore(private val filePath: String) : FileStore {

    private val counter = Counter()

    private val dataStore: Flow<Any?> = flow {}

    override suspend fun <T> withTryLock(action: suspend (Boolean) -> T): T {
        // The action runs even when tryLock fails, so it must check the flag. Unlock happens only
        // if this call took the lock, since unlocking a mutex that is not held throws.
        val isLocked = mutex.tryLock()
        try {
            return action(isLocked)
        } finally {
            if (isLocked) mutex.unlock()
        }
    }

    override suspend fun <T> withLock(action: suspend () -> T): T {
        // The mutex is not reentrant: calling withLock again inside action would suspend forever.
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock()
        }
    }

    override fun getDataStore(): Flow<Any?> {
        return dataStore
    }

    override suspend fun getBackupCount(): Int {
        return counter.backupCount()
    }

    override suspend fun getTotalCount(): Int {
        return counter.totalCount()
    }

    /**
     * Declared last but initialized during construction, before any method can run.
     */
    private val mutex = Mutex()
}
