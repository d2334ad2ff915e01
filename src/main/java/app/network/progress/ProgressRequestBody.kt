/*
 * Wraps an OkHttp RequestBody and, when a listener is set, writes it through a
 * ProgressOutputStream built with that listener and the total length; length and content type come
 * straight from the wrapped body.
 */
package app.network.progress

import app.upload.stream.ProgressOutputStream
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.sink
import request.MultipartRequest

class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: MultipartRequest.ProgressListener?
) : RequestBody() {

    override fun contentLength() = body.contentLength()

    override fun contentType() = body.contentType()

    override fun writeTo(sink: BufferedSink) {
        if (listener == null) {
            body.writeTo(sink)
            return
        }

        // Route the body through a stream that reports written bytes to the listener
        val out = ProgressOutputStream(sink.outputStream(), listener, contentLength()).sink()
        val progressSink: BufferedSink = out.buffer()

        body.writeTo(progressSink)
        // Flush so bytes still in the buffer reach the stream before writeTo returns.
        progressSink.flush()
    }
}
