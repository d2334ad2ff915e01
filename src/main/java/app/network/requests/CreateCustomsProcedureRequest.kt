/*
 * Builds an EtagJsonRequest that creates a customs procedure and reports its outcome through
 * networkResourceResult. createRequest runs when ApiRequest.prepare is called. After that, the
 * inner handler posts one NetworkResourceResult for each outcome: a status code for an error or a
 * 304, or a parsed body for a success.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.CreateCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateCustomsProcedureResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

/**
 * Sends the payload with PUT to the customs endpoint of one shipment, chosen by
 * urlParams["shipmentId"].
 */
class CreateCustomsProcedureRequest(
    private val serverUrl: String,
    private val requestBody: CreateCustomsProcedurePayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<CreateCustomsProcedureResultBody>>

) : ApiRequest() {

    /**
     * A missing shipmentId is concatenated as the text "null"; with "base/" and "42" the URL is
     * "base/tracking/parcels/42/eck".
     */
    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.PUT.httpMethod,
            requestUrl = serverUrl + "tracking/parcels/" + urlParams["shipmentId"] + "/eck",
            requestBody = requestBody.toJson(),
            responseHandler = CreateCustomsProcedureResponseHandler()
        )

    /**
     * Inner, so each handler posts to the LiveData of the request that made it.
     */
    private inner class CreateCustomsProcedureResponseHandler :
        VolleyCallback<JSONObject, CreateCustomsProcedureResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            // Only the status code is posted; errorMessage is dropped.
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onNotModified() {
            // A 304 is posted as a status-only result with no body.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        // postValue may be called off the main thread, and if several values arrive before
        // dispatch, observers see only the last one.
        override fun onSuccess(responseBodyObject: JSONObject) {
            // The JSON object is re-serialised because parseJson takes a string.
            val responseBody: CreateCustomsProcedureResultBody =
                parseJson(responseBodyObject.toString(), CreateCustomsProcedureResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
