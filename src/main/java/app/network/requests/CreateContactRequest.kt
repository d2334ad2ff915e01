/*
 * Sends a contact payload to the server with a PUT and reports the outcome through the caller's
 * LiveData. createRequest builds the EtagJsonRequest with a new response handler. Each handler
 * callback posts one NetworkResourceResult: the parsed body on success, the HTTP status on error,
 * or 304 when the server reports no change.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.CreateContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateContactResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class CreateContactRequest(
    private val serverUrl: String,
    private val requestBody: CreateContactPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<CreateContactResultBody>>
) : ApiRequest() {

    /**
     * The path is joined by plain concatenation, so serverUrl must already end with a slash.
     */
    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.PUT.httpMethod,
            requestUrl = serverUrl + "eph/contacts",
            requestBody = requestBody.toJson(),
            responseHandler = CreateContactResponseHandler()
        )

    /**
     * Inner, so its callbacks can post straight to the outer networkResourceResult.
     */
    private inner class CreateContactResponseHandler :
        VolleyCallback<JSONObject, CreateContactResultBody>() {
        // errorMessage is dropped, so observers see only the status code.
        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onNotModified() {
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: CreateContactResultBody =
                parseJson(responseBodyObject.toString(), CreateContactResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
