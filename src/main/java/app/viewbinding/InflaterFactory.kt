/*
 * Chooses how to inflate a binding class: the three-argument inflate method if the class has one,
 * otherwise the two-argument one.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup

internal object InflaterFactory {

    fun createInflater(viewBindingClass: Class<*>): InflateBinder {
        return try {
            val method = viewBindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
            FullInflateBinder(method)
        } catch (_: NoSuchMethodException) {
            // If this lookup also fails, NoSuchMethodException propagates to the caller.
            val method = viewBindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
            )
            LegacyInflateBinder(method)
        }
    }
}
