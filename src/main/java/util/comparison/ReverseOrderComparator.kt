/*
 * Orders Comparable values descending by swapping the arguments; reversed() returns
 * NaturalOrderComparator.
 */
package util.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(
        a: Comparable<Any>,
        b: Comparable<Any>,
    ) = b.compareTo(a)

    override fun reversed() = NaturalOrderComparator
}
