/*
 * Builds a GET call to the account auth endpoint and reports its outcome through a LiveData that
 * the caller supplies. createRequest assembles the URL and pairs the payload JSON with an inner
 * callback. That callback later posts either the HTTP error code or the parsed body to
 * networkResourceResult, so callers observe that LiveData instead of reading a return value.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

import request.EtagJsonRequest

import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

import app.network.volley.VolleyCallback

import app.network.api.ApiRequest

class GetAccountAuthRequest(
    private val serverUrl: String,
    private val requestBody: GetAccountAuthPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetAccountAuthResultBody>>
): ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // The path is appended with no separator, so serverUrl must end with a slash.
        val url = serverUrl + "account/auth"

        return EtagJsonRequest(CommunicationMethod.GET.httpMethod, url, requestBody.toJson(), GetAccountAuthCallback())
    }

    private inner class GetAccountAuthCallback: VolleyCallback<JSONObject, GetAccountAuthResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBodyString = responseBodyObject.toString()
            val responseBody = parseJson(responseBodyString, GetAccountAuthResultBody::class.java)

            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
