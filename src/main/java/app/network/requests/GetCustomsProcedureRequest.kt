/*
 * Builds a GET for a shipment's ECK customs procedure and posts its outcome to a LiveData.
 * createRequest forms the URL from serverUrl and urlParams and wraps the payload's JSON in an
 * EtagJsonRequest. The inner callback turns errors, 304 answers and parsed bodies into
 * NetworkResourceResult values for the caller's LiveData.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData

import java.util.HashMap

import org.json.JSONObject

import request.EtagJsonRequest

import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

import app.network.volley.VolleyCallback

import app.network.api.ApiRequest

class GetCustomsProcedureRequest(
    private val serverUrl: String,
    private val requestBody: GetCustomsProcedurePayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetCustomsProcedureResultBody>>
): ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // Example: serverUrl "base/" and shipmentId "X1" give "base/tracking/parcels/X1/eck", as
        // no separator is added after serverUrl.
        var url = serverUrl + "tracking/parcels/" + urlParams["shipmentId"].toString() + "/eck"

        val storageId = urlParams["storageId"]
        // Added only when the key exists; it is the sole query parameter, so the URL gets a single
        // question mark, as in "base/tracking/parcels/X1/eck?storage_id=7".
        if(storageId != null) {
            url += "?storage_id=$storageId"
        }

        return EtagJsonRequest(CommunicationMethod.GET.httpMethod, url, requestBody.toJson(), GetCustomsProcedureCallback())
    }

    private inner class GetCustomsProcedureCallback: VolleyCallback<JSONObject, GetCustomsProcedureResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            // Only the status code reaches the LiveData; errorMessage is not passed on.
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        // Reported as HTTP 304 Not Modified
        override fun onNotModified() {
            // A 304 is posted as a result holding only that code and no body.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBodyString = responseBodyObject.toString()
            // The JSON object is turned back into text and parsed by VolleyCallback's parseJson
            // into the result class.
            val responseBody = parseJson(responseBodyString, GetCustomsProcedureResultBody::class.java)

            // postValue hands the value to the main thread, so this callback may run on any
            // thread.
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
