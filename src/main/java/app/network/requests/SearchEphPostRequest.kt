/*
 * Searches EPH posts with a GET whose query carries a search text and a scope, and posts the
 * outcome to the supplied LiveData. The handler posts a parsed SearchEphPostResultBody, the 304
 * status when the server reports no change, or the status code of a failed call.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.SearchEphPostPayload
import sk.rentano.slovenskaposta.data.queryData.SearchEphPostQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SearchEphPostResultBody
import sk.rentano.slovenskaposta.helpers.TextHelper
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class SearchEphPostRequest(
    private val serverUrl: String,
    private val requestBody: SearchEphPostPayload,
    private val queryData: SearchEphPostQueryData,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<SearchEphPostResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.GET.httpMethod,
            "${serverUrl}eph/posts?search=${TextHelper.urlEncode(queryData.search)}" +
                    "&scope=${TextHelper.urlEncode(queryData.scope.jsonName)}",
            requestBody.toJson(),
            SearchEphPostResponseHandler()
        )
    }

    private inner class SearchEphPostResponseHandler : VolleyCallback<JSONObject, SearchEphPostResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), SearchEphPostResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(result))
        }

        override fun onNotModified() {
            // A 304 carries no new body, so only the status is posted and observers must keep
            // whatever data they already hold.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }
    }
}
