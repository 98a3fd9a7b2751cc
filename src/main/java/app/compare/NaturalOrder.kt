package app.compare

/**
 * Singleton Comparator for Comparable<Any> used by naturalOrder.
 * It compares a and b using Comparable<Any>.compareTo.
 */
internal object NaturalOrder: Comparator<Comparable<Any>> {
    fun compareNatural(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = compareNatural(a, b)

    /**
     * Returns the shared ReverseOrder object, whose reversed returns this object back, so no new
     * comparators are allocated.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
