/*
 * Loads one contact by id and publishes the outcome to the caller's LiveData. The contact id from
 * pathData is appended to the contacts path. The inner callback handles three outcomes: an error
 * code, a not-modified reply and a parsed body, so an unchanged contact reaches observers as its
 * own result.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

import request.EtagJsonRequest

import sk.rentano.slovenskaposta.data.pathData.GetContactPathData
import sk.rentano.slovenskaposta.data.payloads.GetContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetContactResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

import app.network.volley.VolleyCallback

import app.network.api.ApiRequest

class GetContactRequest(
    private val serverUrl: String,
    private val requestBody: GetContactPayload,
    private val pathData: GetContactPathData,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetContactResultBody>>
): ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // contactId is joined as it is, with no encoding, and serverUrl must end with a slash. For
        // example, id 42 yields serverUrl followed by "eph/contacts/42".
        val url = serverUrl + "eph/contacts/" + pathData.contactId

        return EtagJsonRequest(CommunicationMethod.GET.httpMethod, url, requestBody.toJson(), GetContactCallback())
    }

    private inner class GetContactCallback: VolleyCallback<JSONObject, GetContactResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        // Reported as HTTP 304 Not Modified
        override fun onNotModified() {
            // The 304 goes through the same code-only constructor used for errors, so observers
            // tell it apart by the code value.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBodyString = responseBodyObject.toString()
            val responseBody = parseJson(responseBodyString, GetContactResultBody::class.java)

            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
