package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Calls the two-argument inflate(LayoutInflater, ViewGroup) overload of a binding whose layout
 * root is <merge>: it always attaches to the parent.
 */
internal class LegacyInflateBinder(private val inflateViewBinding: Method) : InflateBinder(inflateViewBinding) {
    override fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding {
        require(attachToParent) { "${InflateBinder::class.java.simpleName} supports inflate only with attachToParent=true" }
        return (inflateViewBinding.invoke(null, layoutInflater, parent)
            ?: throw NullPointerException(
                "null cannot be cast to non-null type VB of by.kirich1409.viewbindingdelegate.internal.MergeInflateViewBinding",
            )) as ViewBinding
    }
}
