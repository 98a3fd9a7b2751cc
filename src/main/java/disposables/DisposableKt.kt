/*
 * Disposes an RxJava Disposable only while still active, reporting each real disposal to
 * DisposeTracker.
 */
package disposables

import io.reactivex.disposables.Disposable

fun Disposable.disposeIfActive() {
    if (!isDisposed) {
        dispose()
        DisposeTracker.onDisposed()
    }
}
