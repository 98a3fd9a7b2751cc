/*
 * The main-thread checks compare the main looper with the current thread's looper and throw
 * IllegalStateException on a mismatch. The root lookup expects exactly one child under the
 * activity's content view.
 */
package app.viewbinding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal val noOpCallback: (ViewBinding) -> Unit = { }

internal fun ensureMainThread() {
    check(Looper.getMainLooper() == Looper.myLooper()) { "The method must be called on the main thread" }
}

internal fun ensureMainThreadFor(reason: String) {
    check(Looper.getMainLooper() == Looper.myLooper()) { "The method must be called on the main thread. Reason: $reason." }
}

internal fun findRootView(activity: Activity): View {
    val contentView = checkNotNull(activity.findViewById<ViewGroup>(android.R.id.content)) {
        "Activity has no content view"
    }
    val childCount = contentView.childCount
    // Zero children and more than one child both throw, so only a single child is ever returned.
    check(childCount != 0) { "Content view has no children. Provide root view explicitly" }
    val rootView: View
    if (childCount == 1) {
        rootView = contentView.getChildAt(0)
        return rootView
    }

    throw IllegalStateException("More than one child view found in Activity content view")
}
