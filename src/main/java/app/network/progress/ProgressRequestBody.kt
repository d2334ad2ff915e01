package app.network.progress

import Z3.d_2
import Z3.l_2
import app.upload.stream.ProgressOutputStream
import okhttp3.RequestBody
import request.MultipartRequest

/**
 * Wraps another request body, keeping its length and type, and reports write progress to the
 * listener when one is given.
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: MultipartRequest.ProgressListener?
) : RequestBody() {

    override fun contentLength() = body.contentLength()

    override fun contentType() = body.contentType()

    override fun writeTo(sink: d_2) {
        // With no listener the body goes straight to the sink, unwrapped.
        if (listener == null) {
            body.writeTo(sink)
            return
        }

        // Route the body through a stream that reports written bytes to the listener
        val out = l_2.d(ProgressOutputStream(sink.k0(), listener, contentLength()))
        val progressSink: d_2 = l_2.a(out)

        body.writeTo(progressSink)
        progressSink.flush()
    }
}
