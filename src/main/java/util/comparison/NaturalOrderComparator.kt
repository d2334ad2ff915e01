/*
 * Orders Comparable values ascending, and reversed() returns the descending
 * ReverseOrderComparator.
 */
package util.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(
        a: Comparable<Any>,
        b: Comparable<Any>,
    ) = a.compareTo(b)

    override fun reversed() = ReverseOrderComparator
}
