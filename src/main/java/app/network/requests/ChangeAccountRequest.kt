/*
 * Sends a ChangeAccountPayload as a POST to "account", the same path that CreateAccountRequest
 * uses with PUT, so the HTTP method alone separates the two calls. createRequest wraps the
 * payload's JSON and a handler in an EtagJsonRequest. The handler then posts either a code-only
 * result or a parsed ChangeAccountResultBody to networkResourceResult.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class ChangeAccountRequest(
    private val serverUrl: String,
    private val requestBody: ChangeAccountPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<ChangeAccountResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            serverUrl + "account",
            requestBody.toJson(),
            ChangeAccountResponseHandler()
        )
    }

    private inner class ChangeAccountResponseHandler : VolleyCallback<JSONObject, ChangeAccountResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        /**
         * If two values are posted before the main thread runs, LiveData delivers only the later
         * one. Each request therefore writes its single outcome to its own LiveData.
         */
        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, ChangeAccountResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(body))
        }
    }
}
