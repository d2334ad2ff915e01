package util.comparison

/**
 * Compares two nullable values; `null` is considered less than any non-`null` value.
 */
fun <T : Comparable<*>> compareNullable(
    a: T?,
    b: T?,
): Int = when {
    // Identical references, including both null, compare equal before the null checks run.
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a comparator that compares [Comparable] objects in their natural order.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
