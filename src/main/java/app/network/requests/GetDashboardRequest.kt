/*
 * Fetches dashboard data with a GET and delivers the outcome to the caller's LiveData. The URL is
 * taken whole from pathData.getPath(), and the payload JSON is attached. The inner callback posts
 * an error code, a 304 result or the parsed dashboard body.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

import request.EtagJsonRequest

import sk.rentano.slovenskaposta.data.pathData.GetDashboardPathData
import sk.rentano.slovenskaposta.data.payloads.GetDashboardPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

import app.network.volley.VolleyCallback

import app.network.api.ApiRequest

/**
 * pathData comes before requestBody here, the reverse of the order in GetContactRequest, so
 * callers passing arguments by position must watch the order.
 */
class GetDashboardRequest(
    private val serverUrl: String,
    private val pathData: GetDashboardPathData,
    private val requestBody: GetDashboardPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetDashboardResultBody>>
): ApiRequest() {

    // The path data supplies the complete URL; serverUrl is not prepended
    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(CommunicationMethod.GET.httpMethod, pathData.getPath(), requestBody.toJson(), GetDashboardCallback())
    }

    private inner class GetDashboardCallback: VolleyCallback<JSONObject, GetDashboardResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        // Reported as HTTP 304 Not Modified
        override fun onNotModified() {
            // Observers receive this as a code-only result equal to
            // HttpURLConnection.HTTP_NOT_MODIFIED, the same shape as an error result.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBodyString = responseBodyObject.toString()
            // parseJson receives the re-serialized text of the response object and maps it onto
            // GetDashboardResultBody.
            val responseBody = parseJson(responseBodyString, GetDashboardResultBody::class.java)

            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
