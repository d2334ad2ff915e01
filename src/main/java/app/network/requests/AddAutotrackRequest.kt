/*
 * Sends an AddAutoTrackPayload as a PUT to account/settings/autotrack and reports the outcome
 * through one MutableLiveData. The caller gets the EtagJsonRequest from createRequest; it carries
 * the payload's JSON and a fresh response handler. When the server answers, the handler posts
 * either the status code or the parsed AddAutotrackResultBody to networkResourceResult.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.AddAutoTrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddAutotrackResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class AddAutotrackRequest(
    private val serverUrl: String,
    private val requestBody: AddAutoTrackPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<AddAutotrackResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.PUT.httpMethod,
            serverUrl + "account/settings/autotrack",
            requestBody.toJson(),
            AddAutotrackResponseHandler()
        )
    }

    /**
     * Inner, so it can reach the enclosing request's networkResourceResult. postValue may be
     * called from any thread, and the value reaches observers on the main thread.
     */
    private inner class AddAutotrackResponseHandler :
        VolleyCallback<JSONObject, AddAutotrackResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, AddAutotrackResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(body))
        }
    }
}
