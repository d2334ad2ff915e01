/*
 * Validates a reclamation for one EPH shipment by POSTing the serialized payload to that
 * shipment's claims/validate path and posting the outcome to resultLiveData. It keys on the same
 * ephShipmentId as SendReclamationRequest, at a path one segment longer and with a plain JSON body
 * instead of multipart; the inner callback maps success, not-modified and error into
 * NetworkResourceResult values.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.pathData.ValidateReclamationPathData
import sk.rentano.slovenskaposta.data.payloads.ValidateReclamationPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class ValidateReclamationRequest(
    private val serverUrl: String,
    private val pathData: ValidateReclamationPathData,
    private val requestBody: ValidateReclamationPayload,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<ValidateReclamationResultBody>>
) :
    ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // Build the request
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            "${serverUrl}eph/parcels/${pathData.ephShipmentId}/claims/validate",
            requestBody.toJson(),
            ValidateReclamationCallback()
        )
    }

    private inner class ValidateReclamationCallback :
        VolleyCallback<JSONObject, ValidateReclamationResultBody>() {

        /**
         * postValue can be called off the main thread; observers get the value later on it, and
         * only the last of several quick posts.
         */
        override fun onSuccess(responseBodyObject: JSONObject) {
            // Read the response as JSON
            val responseJson = responseBodyObject.toString()
            // Parse the response to the result body
            val responseBodyData = parseJson(responseJson, ValidateReclamationResultBody::class.java)
            // Update the live data with the result
            resultLiveData.postValue(NetworkResourceResult(responseBodyData))
        }

        override fun onNotModified() = resultLiveData.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))

        /**
         * Unlike SendReclamationRequest, this error path logs nothing and drops errorMessage.
         */
        override fun onError(responseCode: Int, errorMessage: String) {
            // Update the live data with the error code
            resultLiveData.postValue(NetworkResourceResult(responseCode))
        }
    }
}
