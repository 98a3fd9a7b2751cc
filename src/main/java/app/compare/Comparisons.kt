package app.compare

/**
 * Compare composite value by multiple keys.
 * The selectors are applied in order until one of them gives a non-zero result.
 */
fun <T> compareByAll(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // An empty selector list fails with IllegalArgumentException when the comparator is built, not
    // on first compare.
    require(selectors.isNotEmpty())

    return Comparator { a, b ->
        applySelectors(selectors, a, b)
    }
}

internal fun <T> applySelectors(selectors: Array<out (T) -> Comparable<*>?>, a: T, b: T) =
    compareBySelectors(a, b, selectors)

// null is ordered before any non-null value
@Suppress("UNCHECKED_CAST")
fun compareNullable(aa: Comparable<*>?, bb: Comparable<*>?): Int {
    // The same reference, or both null, counts as equal without calling compareTo.
    if (aa === bb) return 0
    if (aa == null) return -1
    if (bb == null) return 1

    // Unchecked cast, so values of unrelated types may throw from compareTo at run time.
    aa as Comparable<Any?>

    return aa.compareTo(bb)
}

internal fun <T> compareBySelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (sel in selectors) {
        val aVal = sel(a)
        val bVal = sel(b)
        val cmp = compareNullable(aVal, bVal)
        // The first non-zero result decides, and later selectors are not evaluated. For example,
        // (30,"b") vs (30,"a") gives 0 on age, then positive on name.
        if (cmp != 0) return cmp
    }
    return 0
}

/**
 * natural order implementing
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrder as Comparator<T>
}
