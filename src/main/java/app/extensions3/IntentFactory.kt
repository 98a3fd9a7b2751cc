/*
 * Builds Intents with extras from key-value pairs. putExtras checks each value's runtime type in
 * order and calls the matching putExtra overload. Values of unsupported types, including object
 * arrays of other element types, throw a RuntimeException naming the key and the class.
 */
package app.extensions3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Create intent with context and destination activity data.
 */
fun createIntent(
    ctx: Context,
    clazz: Class<*>,
    params: Array<out Pair<String, Any?>>
): Intent {
    val intent = Intent(ctx, clazz)
    // With no pairs, the intent carries no extras.
    if (params.isNotEmpty()) intent.putExtras(params)
    return intent
}

fun Intent.putExtras(values: Array<out Pair<String, Any?>>) {
    for ((key, value) in values) {
        when (value) {
            // The cast selects the Serializable overload, so the key is stored with a null value.
            null -> putExtra(key, null as Serializable?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Array<*> -> when {
                // Object arrays are accepted only when their element type matches one of these
                // three checks.
                value.isArrayOf<CharSequence>() -> putExtra(key, value)
                value.isArrayOf<String>() -> putExtra(key, value)
                value.isArrayOf<Parcelable>() -> putExtra(key, value)
                else -> throw RuntimeException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
            is IntArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is CharArray -> putExtra(key, value)
            is ShortArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            else -> throw RuntimeException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
}
