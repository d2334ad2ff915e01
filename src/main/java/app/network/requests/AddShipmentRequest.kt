/*
 * Submits an AddShipmentPayload as a PUT to tracking/parcels, the collection path with no id, and
 * publishes the result on a LiveData. createRequest pairs the payload's JSON with a handler. The
 * handler posts a status-code result on error, or the parsed AddShipmentResultBody on success.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.AddShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddShipmentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class AddShipmentRequest(
    private val serverUrl: String, private val requestBody: AddShipmentPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<AddShipmentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.PUT.httpMethod,
            serverUrl + "tracking/parcels",
            requestBody.toJson(),
            AddShipmentResponseHandler()
        )
    }

    private inner class AddShipmentResponseHandler : VolleyCallback<JSONObject, AddShipmentResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        /**
         * The JSONObject is turned back into text so that parseJson can map it onto
         * AddShipmentResultBody. Observers receive the typed body, not the raw JSON.
         */
        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, AddShipmentResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(body))
        }
    }
}
