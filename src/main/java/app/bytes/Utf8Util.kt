/*
 * Counts the UTF-16 chars needed for a prefix of a UTF-8 byte array, code point by code point, and
 * gives up with -1 on control characters, U+FFFD or malformed input met before the prefix ends. It
 * also holds small helpers for copying a byte string's bytes into a buffer and for hex digits.
 */
package app.bytes

import okio.Buffer
import okio.ByteString

/**
 * A decoded U+FFFD makes the count fail with -1, just as an ISO control character does.
 */
private const val REPLACEMENT_CHARACTER = 0xfffd

/**
 * Returns the number of UTF-16 chars taken by the first [byteCount] code points of this
 * UTF-8 array, or -1 if an invalid sequence or a control character comes first.
 */
internal fun ByteArray.byteToCharIndex(byteCount: Int): Int {
  return validUtf8CharCount(this, byteCount)
}

/**
 * Copies byteCount bytes of the string, starting at offset s, into buffer.
 */
internal fun writeByteStringTo(string: ByteString, buffer: Buffer, s: Int, byteCount: Int) {
  buffer.write(string.toByteArray(), s, byteCount)
}

/**
 * count is the number of code points seen and charCount the UTF-16 units so far; count is checked
 * before the current point is added, so byteCount 0 returns 0 and an empty array returns 0.
 */
private fun validUtf8CharCount(byteArray: ByteArray, byteCount: Int): Int {
  var count = 0
  var charCount = 0
  var i = 0
  val limit = byteArray.size
  while (i < limit) {
    val c = byteArray[i].toInt()
    when {
      c >= 0 -> {
        if (count++ == byteCount) return charCount

        when (c) {
          '\n'.code, '\r'.code -> Unit
          in 0x00..0x1F, in 0x7F..0x9F, REPLACEMENT_CHARACTER -> return -1 // ISO control character
        }

        charCount += if (c < 0x10000) 1 else 2
        i++

        while (i < limit) {
          val c2 = byteArray[i].toInt()
          if (c2 < 0) break

          if (count++ == byteCount) return charCount

          when (c2) {
            '\n'.code, '\r'.code -> Unit
            in 0x00..0x1F, in 0x7F..0x9F, REPLACEMENT_CHARACTER -> return -1 // ISO control character
          }

          charCount += if (c2 < 0x10000) 1 else 2
          i++
        }
      }

      // Bytes are sign-extended, so a 110xxxxx lead such as 0xC3 becomes -61, and -61 shr 5 is -2.
      c shr 5 == -2 -> { // 110xxxxx
        if (i + 1 >= limit) {
          // A truncated or malformed sequence is accepted only when exactly byteCount code points
          // were already counted.
          return if (count == byteCount) charCount else -1
        }

        val c2 = byteArray[i + 1].toInt()
        if (c2 and 0xc0 != 0x80) {
          return if (count == byteCount) charCount else -1
        }

        // For C3 A9, the sign-extended values give 0xFFFFF0C0 xor 0xFFFFFFA9, which is 0x0F69, and
        // xor 0x0F80 leaves 0xE9.
        val codePoint = (c shl 6) xor
          c2 xor
          0x0f80 // 0x0f80 == 0b0000_1111_1000_0000

        // Rejects overlong two-byte forms of ASCII.
        if (codePoint < 0x80) {
          return if (count == byteCount) charCount else -1
        }
        if (count++ == byteCount) return charCount

        when (codePoint) {
          '\n'.code, '\r'.code -> Unit
          in 0x00..0x1F, in 0x7F..0x9F, REPLACEMENT_CHARACTER -> return -1 // ISO control character
        }

        charCount += if (codePoint < 0x10000) 1 else 2
        i += 2
      }

      c shr 4 == -2 -> { // 1110xxxx
        if (i + 2 >= limit) {
          return if (count == byteCount) charCount else -1
        }

        val c2 = byteArray[i + 1].toInt()
        if (c2 and 0xc0 != 0x80) {
          return if (count == byteCount) charCount else -1
        }

        val c3 = byteArray[i + 2].toInt()
        if (c3 and 0xc0 != 0x80) {
          return if (count == byteCount) charCount else -1
        }

        val codePoint = (c shl 12) xor
          (c2 shl 6) xor
          c3 xor
          0xffffe1f80.toInt() // 0xffffe1f80 == 0b1111_1111_1111_1111_1110_0001_1111_1000_0000

        // Rejects overlong three-byte forms below U+0800.
        if (codePoint < 0x800) {
          return if (count == byteCount) charCount else -1
        }

        // Surrogates (U+D800..U+DFFF) are invalid UTF-8.
        // Test a candidate code point for validity.
        if (codePoint in 0xd800..0xdfff) {
          return if (count == byteCount) charCount else -1
        }

        if (count++ == byteCount) return charCount

        when (codePoint) {
          '\n'.code, '\r'.code -> Unit
          in 0x00..0x1F, in 0x7F..0x9F, REPLACEMENT_CHARACTER -> return -1 // ISO control character
        }

        charCount += if (codePoint < 0x10000) 1 else 2
        i += 3
      }

      c shr 3 == -2 -> { // 11110xxx
        if (i + 3 >= limit) {
          return if (count == byteCount) charCount else -1
        }

        val c2 = byteArray[i + 1].toInt()
        if (c2 and 0xc0 != 0x80) {
          return if (count == byteCount) charCount else -1
        }

        val c3 = byteArray[i + 2].toInt()
        if (c3 and 0xc0 != 0x80) {
          return if (count == byteCount) charCount else -1
        }

        val c4 = byteArray[i + 3].toInt()
        if (c4 and 0xc0 != 0x80) {
          return if (count == byteCount) charCount else -1
        }

        val codePoint = (c shl 18) xor
          (c2 shl 12) xor
          (c3 shl 6) xor
          c4 xor
          0x381f80 // 0x381f80 == 0b0011_1000_0001_1111_1000_0000

        // A four-byte form must decode to U+10000..U+10FFFF outside the surrogates, or it is
        // treated as malformed.
        if (codePoint > 0x10ffff) {
          return if (count == byteCount) charCount else -1
        }
        if (codePoint in 0xd800..0xdfff) { // Exclude UTF-16 surrogate codes as they are not Unicode scalar values U+D800 and U+DFFF.
          return if (count == byteCount) charCount else -1
        }
        if (codePoint < 0x10000) {
          return if (count == byteCount) charCount else -1
        }

        if (count++ == byteCount) return charCount

        when (codePoint) {
          '\n'.code, '\r'.code -> Unit
          in 0x00..0x1F, in 0x7F..0x9F, REPLACEMENT_CHARACTER -> return -1 // ISO control character
        }
        // codePoint is at least 0x10000 here, so this always adds 2 for a surrogate pair.
        charCount += if (codePoint < 0x10000) 1 else 2

        i += 4
      }
      else -> {
        // A stray continuation byte or a 0xF8+ lead byte lands here.
        return if (count == byteCount) charCount else -1
      }
    }
  }
  // The array ran out before byteCount code points, so the whole array's count is returned.
  return charCount
}

/**
 * Lowercase hex digits, ordered so that each index equals its digit's value.
 */
internal val hexChars = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Accepts either case, so 'C' and 'c' both give 12; any other char throws
 * IllegalArgumentException.
 */
private fun decodeHexDigit(c: Char): Int {
  return when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
  }
}

fun Char.hexDigitValue(): Int {
  return decodeHexDigit(this)
}
