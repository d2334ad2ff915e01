/*
 * Starts payment for an EPH shipment by sending the serialized payload as a JSON PUT to the
 * shipment's payment path and posting the outcome to resultLiveData. createRequest builds the
 * EtagJsonRequest around an inner callback, and that callback maps each of its three outcomes onto
 * a NetworkResourceResult for the caller's observers.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.pathData.StartEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.payloads.StartEphPaymentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.StartEphPaymentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class StartEphPaymentRequest(
    private val serverUrl: String,
    private val pathData: StartEphShipmentPaymentPathData,
    private val requestBody: StartEphPaymentPayload,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<StartEphPaymentResultBody>>
) :
    ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // Build the request
        return EtagJsonRequest(
            CommunicationMethod.PUT.httpMethod,
            "${serverUrl}eph/parcels/${pathData.shipmentId}/payment",
            requestBody.toJson(),
            StartEphPaymentCallback()
        )
    }

    private inner class StartEphPaymentCallback :
        VolleyCallback<JSONObject, StartEphPaymentResultBody>() {

        /**
         * The JSON object is turned back into text so parseJson can map it onto
         * StartEphPaymentResultBody; postValue lets this run off the main thread, and only the
         * last of several quick posts reaches observers.
         */
        override fun onSuccess(responseBodyObject: JSONObject) {
            // Read the response as JSON
            val responseJson = responseBodyObject.toString()
            // Parse the response to the result body
            val responseBodyData = parseJson(responseJson, StartEphPaymentResultBody::class.java)
            // Update the live data with the result
            resultLiveData.postValue(NetworkResourceResult(responseBodyData))
        }

        override fun onNotModified() = resultLiveData.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))

        override fun onError(responseCode: Int, errorMessage: String) {
            // Update the live data with the error code
            resultLiveData.postValue(NetworkResourceResult(responseCode))
        }
    }
}
