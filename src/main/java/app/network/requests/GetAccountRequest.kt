/*
 * Issues a GET for the account resource and hands the result to the caller's LiveData. The URL is
 * serverUrl plus a fixed path, and the payload JSON is sent with the request. An inner callback
 * turns the outcome into a NetworkResourceResult built from either an error code or the parsed
 * body.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

import request.EtagJsonRequest

import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

import app.network.volley.VolleyCallback

import app.network.api.ApiRequest

class GetAccountRequest(
    private val serverUrl: String,
    private val requestBody: GetAccountPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetAccountResultBody>>
): ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        val url = serverUrl + "account"

        return EtagJsonRequest(CommunicationMethod.GET.httpMethod, url, requestBody.toJson(), GetAccountCallback())
    }

    private inner class GetAccountCallback: VolleyCallback<JSONObject, GetAccountResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            // postValue lets this run off the main thread. If two values are posted before the
            // main thread dispatches them, observers see only the later one.
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBodyString = responseBodyObject.toString()
            val responseBody = parseJson(responseBodyString, GetAccountResultBody::class.java)

            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
