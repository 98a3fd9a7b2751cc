package app.extensions3

/**
 * Gets the element at the specified [index] in the list or `null` if the
 * [index] is not less than the size of the list.
 *
 */
fun <T> List<T>.getOrNull(index: Int): T? {
    // Only the upper bound is checked; a negative index throws IndexOutOfBoundsException.
    return if (index < size) this[index] else null
}
