/*
 * Fetches a page of contacts of one kind, optionally filtered by a search term, and posts the
 * outcome to the caller's LiveData. createRequest builds the query string from queryData. The
 * inner callback then posts an error code, a 304 marker or the parsed list body.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

import request.EtagJsonRequest

import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.queryData.GetContactsQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.helpers.TextHelper
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

import app.network.volley.VolleyCallback

import app.network.api.ApiRequest

class GetContactsRequest(
    private val serverUrl: String,
    private val requestBody: GetContactsPayload,
    private val queryData: GetContactsQueryData,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetContactsResultBody>>
): ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // kind is URL-encoded, while offset and limit are concatenated directly. For example,
        // offset 20 and limit 10 give "?kind=<encoded kind>&po=20&pl=10".
        var url = serverUrl + "eph/contacts" +
                "?kind=" + TextHelper.urlEncode(queryData.kind.kind) +
                "&po=" + queryData.offset +
                "&pl=" + queryData.limit

        // Copying search into a local lets the null check smart-cast it to non-null for urlEncode.
        // When it is null, no search parameter is sent.
        val search = queryData.search
        if(search != null) {
            url += "&search=" + TextHelper.urlEncode(search)
        }

        return EtagJsonRequest(CommunicationMethod.GET.httpMethod, url, requestBody.toJson(), GetContactsCallback())
    }

    private inner class GetContactsCallback: VolleyCallback<JSONObject, GetContactsResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        // Reported as HTTP 304 Not Modified
        override fun onNotModified() {
            // This is the same code-only result that errors produce, so observers must check for
            // the 304 value to tell an unchanged page from a failure.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBodyString = responseBodyObject.toString()
            val responseBody = parseJson(responseBodyString, GetContactsResultBody::class.java)

            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
