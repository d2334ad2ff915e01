/*
 * Fetches the account's autotrack setting with a GET and reports it through the caller's LiveData.
 * createRequest appends a fixed settings path to serverUrl and attaches the payload JSON and the
 * inner callback. The callback turns a failure into a result holding only the HTTP code, and a
 * success into one holding the parsed body.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

import request.EtagJsonRequest

import sk.rentano.slovenskaposta.data.payloads.GetAutotrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAutoTrackResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

import app.network.volley.VolleyCallback

import app.network.api.ApiRequest

class GetAutotrackRequest(
    private val serverUrl: String,
    private val requestBody: GetAutotrackPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetAutoTrackResultBody>>
): ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        val url = serverUrl + "account/settings/autotrack"

        return EtagJsonRequest(CommunicationMethod.GET.httpMethod, url, requestBody.toJson(), GetAutotrackCallback())
    }

    private inner class GetAutotrackCallback: VolleyCallback<JSONObject, GetAutoTrackResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBodyString = responseBodyObject.toString()
            // The JSONObject is turned back into text so that parseJson can map it onto
            // GetAutoTrackResultBody.
            val responseBody = parseJson(responseBodyString, GetAutoTrackResultBody::class.java)

            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
