@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bytes

import okio.SegmentedByteString

/**
 * Returns the index of `element` in this sorted array between `fromIndex` and `toIndex`,
 * or `-insertionPoint - 1` if the array doesn't contain `element`.
 */
internal fun IntArray.binarySearchInts(element: Int, fromIndex: Int, toIndex: Int): Int {
  var low = fromIndex
  var high = toIndex - 1

  while (low <= high) {
    // ushr keeps the midpoint right even when low + high overflows Int.
    val mid = (low + high).ushr(1)
    val midVal = this[mid]
    when {
      midVal < element -> low = mid + 1
      midVal > element -> high = mid - 1
      else -> return mid
    }
  }
  return -low - 1
}

/**
 * Returns the index of the segment in this segmented byte string containing the byte at
 * `pos`. For example, the segment index is 2 for:
 *
 * ```
 *     byte string segment
 *           \         \
 * get:       fgh ijkl mnopq rstu
 * index:     0   1    2     3
 * ```
 */
internal fun SegmentedByteString.segmentForByte(pos: Int): Int {
  // directory begins with cumulative segment end offsets: 3, 7, 12, 16 above. For pos 7, key 8
  // misses with insertion point 2.
  val i = directory.binarySearchInts(pos + 1, 0, segments.size)
  return if (i >= 0) i else i.inv()
}
