package app.compare

/**
 * Finds the maximum value among several integers.
 *
 * The calculation performs a single pass.
 * @param a The first value
 * @param other The remaining values
 * @return The maximum value
 */
fun maxOfInts(a: Int, vararg other: Int): Int =
    other.fold(a) { x, y -> maxOf(x, y) }

// Max for comparable objects; returns a when both are equal
fun <T : Comparable<T>> maxOfComparables(a: T, b: T): T = if (a >= b) a else b
