/*
 * Looks up a binding class's static bind(View) method once by reflection and calls it to bind an
 * existing view.
 */
package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

internal class BindMethodBinder(viewBindingClass: Class<*>) {

    private val bindMethod: Method = viewBindingClass.getMethod("bind", View::class.java)

    fun bind(rootView: View): ViewBinding {
        // The receiver is null because bind is static.
        return (bindMethod.invoke(null, rootView)
            ?: throw NullPointerException(
                "null cannot be cast to non-null type VB of by.kirich1409.viewbindingdelegate.internal.BindViewBinding",
            )) as ViewBinding
    }
}
