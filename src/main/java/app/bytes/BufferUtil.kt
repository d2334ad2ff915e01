package app.bytes

import okio.Buffer

internal val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray()

/**
 * newline is the index of '\n'; a '\r' just before it is dropped too.
 */
internal fun Buffer.readUtf8Line(newline: Long): String {
  return if (newline > 0 && this[newline - 1] == '\r'.code.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    readUtf8(newline - 1L).also { skip(2L) }
  } else {
    // Read everything until '\n', then skip the '\n'.
    readUtf8(newline).also { skip(1L) }
  }
}
