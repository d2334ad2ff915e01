/*
 * Sends the account authentication payload as a POST to account/auth and posts the outcome to the
 * supplied LiveData. On success it first calls cancelRequests on the shared
 * PostaWebServiceClient.requests, then parses the body into PostAccountAuthResultBody and
 * publishes it. Failures publish only the status code.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.PostAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.PostAccountAuthResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class PostAccountAuthRequest(
    private val serverUrl: String,
    private val requestBody: PostAccountAuthPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<PostAccountAuthResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            "${serverUrl}account/auth",
            requestBody.toJson(),
            PostAccountAuthResponseHandler()
        )
    }

    private inner class PostAccountAuthResponseHandler : VolleyCallback<JSONObject, PostAccountAuthResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            // This call runs before the body is parsed and the result posted, so requests held by
            // the shared client are cancelled before any observer of this result is notified.
            PostaWebServiceClient.requests.cancelRequests()
            val result = parseJson(responseBodyObject.toString(), PostAccountAuthResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(result))
        }

        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }
    }
}
