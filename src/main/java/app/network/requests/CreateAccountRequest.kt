/*
 * Creates an account by PUTting a CreateAccountPayload to "account"; ChangeAccountRequest POSTs to
 * that same path. createRequest pairs the payload's JSON with a handler. The handler reports the
 * response on networkResourceResult, either as a status code or as a parsed
 * CreateAccountResultBody.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateAccountResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class CreateAccountRequest(
    private val serverUrl: String,
    private val requestBody: CreateAccountPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<CreateAccountResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.PUT.httpMethod,
            serverUrl + "account",
            requestBody.toJson(),
            CreateAccountResponseHandler()
        )
    }

    private inner class CreateAccountResponseHandler : VolleyCallback<JSONObject, CreateAccountResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        /**
         * parseJson receives the response re-serialised as a string together with the target
         * class. Whatever it returns is wrapped and posted for observers on the main thread.
         */
        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, CreateAccountResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(body))
        }
    }
}
