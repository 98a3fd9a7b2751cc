/*
 * Derives a string key for a ViewModel class by calling a().
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

@Suppress("unused")
internal fun KClass<out ViewModel>.getModelKey(): String = a()
