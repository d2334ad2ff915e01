/*
 * Checks an EPH shipment payload by POSTing it as JSON to the parcels/validate path and posts the
 * server's answer to resultLiveData. createRequest wraps an inner callback in the EtagJsonRequest
 * it returns, and within this class that callback is the only code that writes to the LiveData,
 * once per outcome it receives.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.ValidateEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class ValidateEphShipmentRequest(
    private val serverUrl: String,
    private val requestBody: ValidateEphShipmentPayload,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<ValidateEphShipmentResultBody>>
) :
    ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // Build the request
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            "${serverUrl}eph/parcels/validate",
            requestBody.toJson(),
            ValidateEphShipmentCallback()
        )
    }

    private inner class ValidateEphShipmentCallback :
        VolleyCallback<JSONObject, ValidateEphShipmentResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            // Read the response as JSON
            val responseJson = responseBodyObject.toString()
            // Parse the response to the result body
            val responseBodyData = parseJson(responseJson, ValidateEphShipmentResultBody::class.java)
            // Update the live data with the result
            resultLiveData.postValue(NetworkResourceResult(responseBodyData))
        }

        /**
         * A 304 reply becomes a code-only result carrying HTTP_NOT_MODIFIED and no parsed body.
         */
        override fun onNotModified() = resultLiveData.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))

        override fun onError(responseCode: Int, errorMessage: String) {
            // Update the live data with the error code
            resultLiveData.postValue(NetworkResourceResult(responseCode))
        }
    }
}
