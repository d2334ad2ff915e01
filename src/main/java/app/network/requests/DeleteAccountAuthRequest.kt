/*
 * Asks the server to delete account authentication by sending a DeleteAccountAuthPayload as the
 * JSON body of a DELETE to account/auth. The response handler posts one NetworkResourceResult per
 * callback to the caller's LiveData: the parsed DeleteAccountAuthResultBody when the call
 * succeeds, or the HTTP status code when it fails.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAccountAuthResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class DeleteAccountAuthRequest(
    private val serverUrl: String,
    private val requestBody: DeleteAccountAuthPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<DeleteAccountAuthResultBody>>

) : ApiRequest() {

    /**
     * No id goes into the URL, so anything identifying the target must travel in the payload.
     * serverUrl must end with a slash, since the path is appended to it directly.
     */
    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.DELETE.httpMethod,
            requestUrl = serverUrl + "account/auth",
            requestBody = requestBody.toJson(),
            responseHandler = DeleteAccountAuthResponseHandler()
        )

    private inner class DeleteAccountAuthResponseHandler :
        VolleyCallback<JSONObject, DeleteAccountAuthResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: DeleteAccountAuthResultBody =
                parseJson(responseBodyObject.toString(), DeleteAccountAuthResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
