/*
 * Checks naturalOrder and compareNullable: ascending sorting, reversing, a double reversal giving
 * back the same comparator instance, and null ordered before any value, with two nulls equal.
 */
package util.comparison

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ComparisonsTest {

    @Test
    fun naturalOrderSortsAndReversesBackToItself() {
        val order = naturalOrder<Int>()
        assertEquals(listOf(1, 2, 3), listOf(3, 1, 2).sortedWith(order))
        assertEquals(listOf(3, 2, 1), listOf(3, 1, 2).sortedWith(order.reversed()))
        assertSame(order, order.reversed().reversed())
    }

    @Test
    fun nullIsLessThanAnyValue() {
        assertTrue(compareNullable(null, 1) < 0)
        assertTrue(compareNullable(1, null) > 0)
        assertEquals(0, compareNullable<Int>(null, null))
    }
}
