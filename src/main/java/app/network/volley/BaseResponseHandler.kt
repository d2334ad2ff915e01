/*
 * Shared base for response handlers: subclasses must report failures through onError, may override
 * the unauthorized and not-modified hooks, and can decode a JSON string into the body type.
 */
package app.network.volley

import sk.rentano.slovenskaposta.helpers.fromJson

abstract class BaseResponseHandler<RESPONSE_BODY>
{
    companion object {
        private const val noStatusCode = -1

        val NO_STATUS_CODE: Int
            get() = noStatusCode
    }

    protected abstract fun onError(statusCode: Int, message: String)

    protected open fun onUnauthorized() {}
    protected open fun onNotModified() {}

    @Suppress("UNCHECKED_CAST")
    fun parseJson(json: String, tClass: Class<out RESPONSE_BODY>): RESPONSE_BODY =
        json.fromJson(tClass) as RESPONSE_BODY

}
