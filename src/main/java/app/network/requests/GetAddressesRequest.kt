/*
 * Requests an address lookup by text query, with an optional scope, and delivers the outcome to
 * the caller's LiveData. The query is always sent. The scope parameter appears only when getScope
 * returns non-null, and both values go through TextHelper.urlEncode before they are joined into
 * the URL. The inner callback posts an error code or the parsed result body.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

import request.EtagJsonRequest

import sk.rentano.slovenskaposta.data.payloads.GetAddressesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAddressesResultBody
import sk.rentano.slovenskaposta.helpers.TextHelper
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

import app.network.volley.VolleyCallback

import app.network.api.ApiRequest

class GetAddressesRequest(
    private val serverUrl: String,
    private val requestBody: GetAddressesPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetAddressesResultBody>>
): ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        val url = serverUrl + "addresses?query=" + TextHelper.urlEncode(requestBody.getQuery()) + (
                requestBody.getScope()?.let { "&scope=" + TextHelper.urlEncode(it) } ?: ""
            )

        return EtagJsonRequest(CommunicationMethod.GET.httpMethod, url, requestBody.toJson(), GetAddressesCallback())
    }

    private inner class GetAddressesCallback: VolleyCallback<JSONObject, GetAddressesResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBodyString = responseBodyObject.toString()
            val responseBody = parseJson(responseBodyString, GetAddressesResultBody::class.java)

            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
