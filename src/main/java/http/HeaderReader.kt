package http

import okhttp3.Headers
import okio.BufferedSource

/** Reads headers */
class HeaderReader(
    private val source: BufferedSource
) {
    // Remaining byte budget shared by all lines read through this reader
    private var headerLimit = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val result = Headers.Builder()
        // parse the result headers until the first blank line
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            // Headers.Builder.add expects a "name: value" line and throws otherwise.
            result.add(line)
        }

        return result.build()
    }

    fun readLine(): String {
        // Throws EOFException if no line end comes within the remaining budget. The budget shrinks
        // by each line's length, so all headers together stay under 262,144 characters.
        val result = source.readUtf8LineStrict(headerLimit)
        headerLimit -= result.length.toLong()

        return result
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
