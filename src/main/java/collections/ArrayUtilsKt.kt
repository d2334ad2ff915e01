/*
 * Binary searches over sorted primitive arrays return either a match index or an encoded insertion
 * point. The sizing helpers round a requested length up to a fixed byte bucket.
 */
package collections

val EMPTY_INTS = IntArray(0)
val EMPTY_LONGS = LongArray(0)
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

/**
 * Only array[0 until size] is searched, and it must be sorted ascending. A miss returns
 * -(insertion point) - 1, which is always negative; e.g. searching 5 in [1,3,7] ends with bottom =
 * 2 and returns -3.
 */
fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    var bottom = 0
    var top = size - 1
    while (bottom <= top) {
        // Infix ushr binds looser than +, so this is (top + bottom) ushr 1, and the unsigned shift
        // keeps the midpoint right even if the sum overflows.
        val middle: Int = top + bottom ushr 1
        when {
            array[middle] < value -> bottom = middle + 1
            array[middle] == value -> return middle
            else -> top = middle - 1
        }
    }
    return -bottom - 1
}

/**
 * Same search and return encoding as binarySearchInts, over longs.
 */
fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var bottom = 0
    var top = size - 1
    while (bottom <= top) {
        val middle: Int = top + bottom ushr 1
        when {
            array[middle] < value -> bottom = middle + 1
            array[middle] == value -> return middle
            else -> top = middle - 1
        }
    }
    return -bottom - 1
}

/**
 * True when both are null or the same reference, otherwise falls back to equals.
 */
fun equal(a: Any?, b: Any?): Boolean {
    return a === b || a != null && a == b
}

fun idealByteArraySize(size: Int): Int {
    // Smallest (2^i - 12) for i in 4..31 that holds size, else size itself:
    for (i in 4..31) {
        if (size <= (1 shl i) - 12) {
            return (1 shl i) - 12
        }
    }
    return size
}

/**
 * Converts to bytes, rounds up and converts back; e.g. 10 ints is 40 bytes, rounded to 52, which
 * gives 13.
 */
fun idealIntArraySize(size: Int): Int {
    return idealByteArraySize(size * 4) / 4
}

fun idealLongArraySize(size: Int): Int {
    return idealByteArraySize(size * 8) / 8
}
