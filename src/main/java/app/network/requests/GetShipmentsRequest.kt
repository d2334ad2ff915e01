/*
 * Requests the list of tracked parcels, optionally continuing from a cursor, and posts the outcome
 * to the supplied LiveData. The handler has three outcomes: a parsed GetShipmentsResultBody, an
 * unauthorized response reported as 401, and any other failure reported by its status code.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.GetShipmentsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentsResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class GetShipmentsRequest(
    private val serverUrl: String,
    private val requestBody: GetShipmentsPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetShipmentsResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.GET.httpMethod,
            "${serverUrl}tracking/parcels${requestBody.cursor?.let { "?cursor=$it" } ?: ""}",
            requestBody.toJson(),
            GetShipmentsResponseHandler()
        )
    }

    private inner class GetShipmentsResponseHandler : VolleyCallback<JSONObject, GetShipmentsResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), GetShipmentsResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(result))
        }

        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onUnauthorized() {
            // onUnauthorized has no status argument, so the 401 constant is supplied here to give
            // observers the same status-code form as onError.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_UNAUTHORIZED))
        }
    }
}
