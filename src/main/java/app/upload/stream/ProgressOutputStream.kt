/*
 * Wraps an output stream so each write is passed through first and then reported to a
 * MultipartRequest progress listener as a percentage of a known total. close and flush only
 * delegate. The running count lives in bytesWritten and is never reset.
 */
package app.upload.stream

import request.MultipartRequest
import java.io.OutputStream

internal class ProgressOutputStream(
    private val outputStream: OutputStream,
    private val multiPartRequestListener: MultipartRequest.ProgressListener,
    private val totalBytes: Long
) : OutputStream() {

    private var bytesWritten = 0L

    // A total of zero or less is reported as complete
    private fun calculatePercent(bytesWritten: Long): Int {
        return if (this.totalBytes > 0) {
            (100 * bytesWritten / this.totalBytes).toInt()
        } else 100
    }

    override fun close() {
        outputStream.close()
    }

    override fun flush() {
        outputStream.flush()
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        outputStream.write(buffer, offset, length)
        // A negative total means the size is unknown
        if (totalBytes < 0) {
            multiPartRequestListener.onProgress(100)
            return
        }
        // The count grows by the smaller of length and the buffer size. For example, a total of
        // 200 and a 50-byte write give 100*50/200 = 25 percent.
        if (length < buffer.size) {
            this.bytesWritten += length.toLong()
        } else {
            this.bytesWritten += buffer.size.toLong()
        }
        multiPartRequestListener.onProgress(calculatePercent(this.bytesWritten))
    }

    override fun write(data: Int) {
        outputStream.write(data)
        if (totalBytes < 0) {
            multiPartRequestListener.onProgress(100)
            return
        }
        // A single-byte write adds one, so one byte of a 3-byte total reports 33 after integer
        // division.
        bytesWritten += 1
        multiPartRequestListener.onProgress(calculatePercent(bytesWritten))
    }

}
