package app.compare

/**
 * Singleton Comparator for Comparable<Any> used by reversed.
 * Reverses the operands.
 */
internal object ReverseOrder : Comparator<Comparable<Any>> {
    fun compareReverse(a: Comparable<Any>, b: Comparable<Any>): Int {
        // The operands are swapped, so compare(1, 2) is positive and larger values sort first.
        return b.compareTo(a)
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = compareReverse(a, b)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
