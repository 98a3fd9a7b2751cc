package app.extensions3

/**
 * Gets the element at the specified [index] in the list or `null` if the
 * [index] is not less than the size of the list.
 *
 */
fun <T> List<T>.getOrNull(index: Int): T? {
    // Both bounds are checked; an out-of-range index, negative or too large, yields null.
    return if (index >= 0 && index < size) this[index] else null
}
