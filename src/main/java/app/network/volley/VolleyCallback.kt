/*
 * Adapts Volley's success and error listeners onto the handler hooks. A success clears the shared
 * message LiveData, then goes to onSuccess. An error is turned into a ResponseStatus from its HTTP
 * code and routed to onUnauthorized, onNotModified or onError. A service-unavailable status
 * reaches none of them and only has its body posted as the message.
 */
package app.network.volley

import java.net.HttpURLConnection
import com.android.volley.Response
import com.android.volley.VolleyError
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.helpers.ResponseStatus
import sk.rentano.slovenskaposta.helpers.ResponseStatusKt.fromHttpCode
import sk.rentano.slovenskaposta.helpers.logNetworkError

abstract class VolleyCallback<NETWORK_RESPONSE_TYPE, RESPONSE_BODY> : BaseResponseHandler<RESPONSE_BODY>(), Response.Listener<NETWORK_RESPONSE_TYPE>, Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError?) {
        // Stays NO_STATUS_CODE (-1) when the error is null or carries no network response.
        var statusCode = NO_STATUS_CODE
        var msg = ""

        e?.let {
            statusCode = it.networkResponse?.statusCode ?: NO_STATUS_CODE
            // A 503 publishes the response body, any other error clears it
            PostaApplication.messageLiveData.postValue(
                if (statusCode == HttpURLConnection.HTTP_UNAVAILABLE) it.networkResponse?.data?.toString(Charsets.UTF_8) ?: "" else ""
            )
        }

        val responseStatus = fromHttpCode(statusCode)

        if (ResponseStatus.UNAUTHORIZED == responseStatus) {
            logNetworkError(statusCode, e?.networkResponse?.data?.toString(Charsets.UTF_8) ?: "no error message")
            // The application-wide unauthorized handling runs before the subclass hook.
            PostaApplication.onNetworkUnauthorizedResponse()
            onUnauthorized()
        }
        else if (ResponseStatus.NOTMODIFIED == responseStatus) {
            onNotModified()
        }
        else if (ResponseStatus.SERVICE_UNAVAILABLE!= responseStatus) {
            // Reached for every status except unauthorized, not modified and service unavailable;
            // a missing body is reported as "no error message".
            msg = e?.networkResponse?.data?.toString(Charsets.UTF_8) ?: "no error message"
            onError(statusCode, msg)
        }

    }

    override fun onResponse(response: NETWORK_RESPONSE_TYPE) {
        PostaApplication.messageLiveData.postValue("")
        onSuccess(response)
    }

    protected abstract fun onSuccess(response: NETWORK_RESPONSE_TYPE)
}
