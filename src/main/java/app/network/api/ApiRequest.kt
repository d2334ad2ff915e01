package app.network.api

import com.android.volley.Request

/**
 * One call to the API. prepare() builds the Volley request that a channel then queues.
 */
abstract class ApiRequest {

    lateinit var request: Request<*>
        private set

    protected abstract fun createRequest(): Request<*>

    fun prepare() {
        request = createRequest()
    }
}
