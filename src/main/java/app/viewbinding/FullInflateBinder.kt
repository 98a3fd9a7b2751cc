/*
 * Inflates a binding through its static three-argument inflate method, passing the parent and the
 * attach flag straight through.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

internal class FullInflateBinder(private val inflateViewBinding: Method) : InflateBinder(inflateViewBinding) {
    override fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding {
        // The receiver is null because the method is static, and a null result throws
        // NullPointerException before the cast.
        return (inflateViewBinding.invoke(null, layoutInflater, parent, attachToParent)
            ?: throw NullPointerException(
                "null cannot be cast to non-null type VB of by.kirich1409.viewbindingdelegate.internal.FullInflateViewBinding",
            )) as ViewBinding
    }
}
