/*
 * Converts each Volley request into one synchronous OkHttp call and the OkHttp reply back into
 * Volley's HttpResponse. One client holding the interceptors is built with the stack. Every
 * executeRequest derives a copy of it with that request's timeout, copies the headers, selects the
 * method and returns the body stream still open.
 */
package app.network

import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Volley's HTTP stack on OkHttp, so that every request passes the given interceptors. Like Volley's
 * own stack, only POST, PUT and PATCH carry the request body.
 */
class ApiHttpStack(interceptors: List<Interceptor>) : BaseHttpStack() {

    private val client: OkHttpClient = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()

    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        // The one timeout is applied to connect, read and write separately, so 2500 ms allows up
        // to 2500 ms for each phase.
        val timeout = request.timeoutMs.toLong()
        val timedClient = client.newBuilder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()

        // In the merged map, additionalHeaders win over request.headers on a duplicate name, and
        // header() replaces a value rather than appending one.
        val builder = okhttp3.Request.Builder().url(request.url)
        (request.headers + additionalHeaders).forEach { (name, value) -> builder.header(name, value) }
        val body = (request.body ?: ByteArray(0)).toRequestBody(request.bodyContentType.toMediaTypeOrNull())
        when (request.method) {
            Request.Method.POST -> builder.post(body)
            Request.Method.PUT -> builder.put(body)
            Request.Method.PATCH -> builder.patch(body)
            Request.Method.DELETE -> builder.delete()
            Request.Method.HEAD -> builder.head()
            Request.Method.OPTIONS -> builder.method("OPTIONS", null)
            Request.Method.TRACE -> builder.method("TRACE", null)
            else -> builder.get()
        }

        val response = timedClient.newCall(builder.build()).execute()
        val headers = response.headers.map { Header(it.first, it.second) }
        // A length of -1, which OkHttp reports when the length is unknown, is passed on unchanged.
        return HttpResponse(response.code, headers, response.body!!.contentLength().toInt(), response.body!!.byteStream())
    }
}
