/*
 * Runs API requests through a Volley queue: start builds the queue on a 1 MiB disk cache and a
 * network whose HTTP stack passes through a multipart interceptor, add and cancelAll then act on
 * that queue, and stop halts it. Until start has run, the other calls do nothing because the queue
 * is null. Multipart bodies are wrapped in a ProgressRequestBody tied to the application instance.
 */
package app.volley

import android.content.Context
import app.network.ApiHttpStack
import app.network.api.ApiRequest
import app.network.progress.ProgressRequestBody
import channels.RequestManager
import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import java.io.File
import okhttp3.Interceptor
import okhttp3.Response
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.helpers.AppDirectories

class VolleyRequestManager : RequestManager() {

    private var requestQueue: RequestQueue? = null

    companion object {
        // Requests for offices and resources are kept when cancelling.
        private fun isCancelable(request: Request<*>): Boolean {
            // Matching is by substring anywhere in the URL, so any URL containing "offices" or
            // "resources", query included, survives cancelAll.
            val isInCancelableUrl = request.url.contains("offices") || request.url.contains("resources");

            return !isInCancelableUrl
        }
    }

    override fun cancelAll() {
        requestQueue?.cancelAll(RequestQueue.RequestFilter { request ->
            isCancelable(request)
        })
    }

    override fun stop() {
        requestQueue?.stop()
    }

    override fun start(context: Context, serverUrl: String) {
        val cache = DiskCacheHolder(context).cache
        val network: Network = BasicNetwork(ApiHttpStack(listOf(MultipartInterceptor())))

        requestQueue = RequestQueue(cache, network)
        requestQueue?.start()
    }

    override fun add(webServiceRequest: ApiRequest) {
        val request = webServiceRequest

        requestQueue?.add(request.request)
    }

    private inner class DiskCacheHolder(
        context: Context
    ) {
        /**
         * 1024 * 1024 = 1,048,576 bytes, used as the cache's size limit.
         */
        private val maxCacheSize = 1024 * 1024
        val cache: Cache = DiskBasedCache(File(AppDirectories.getCacheDir(context), "volleyCache"), maxCacheSize)
    }

    class MultipartInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            val requestBody = request.body

            val contentType = requestBody?.contentType()?.type
            if (contentType == "multipart" && requestBody != null) {
                val progressRequestBody = ProgressRequestBody(requestBody, PostaApplication.instance)
                request = request.newBuilder().method(request.method, progressRequestBody).build()
            }

            return chain.proceed(request)
        }
    }
}
