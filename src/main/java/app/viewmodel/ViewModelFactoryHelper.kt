package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Creates a ViewModel using [factory]. Tries the KClass-based create first. For factories that
 * do not implement it, falls back to create(Class<T>, extras), then to the no-extras variant.
 */
fun <T : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<T>,
    extras: CreationExtras
): T {
    // An AbstractMethodError means the factory has no implementation of this overload at runtime,
    // so the older overloads are tried in turn.
    return try {
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        try {
            // Unchecked cast: a factory returning another type fails at the caller, not here.
            factory.create(modelClass.java, extras) as T
        } catch (e1: AbstractMethodError) {
            factory.create(modelClass.java) as T
        }
    }
}
