/*
 * Base for inflaters that wrap a binding class's reflected inflate method and produce a binding
 * from a layout inflater.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

internal abstract class InflateBinder(val inflateMethod: Method) {

    abstract fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding
}
