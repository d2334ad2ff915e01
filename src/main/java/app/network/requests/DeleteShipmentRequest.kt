/*
 * Removes a tracked parcel by sending a DELETE to tracking/parcels/ plus the id from urlParams,
 * with a DeleteShipmentPayload as the JSON body. The nested handler posts the outcome to the
 * caller's LiveData as a NetworkResourceResult: the parsed DeleteShipmentResultBody on success, or
 * the status code on error.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteShipmentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class DeleteShipmentRequest(
    private val serverUrl: String,
    private val requestBody: DeleteShipmentPayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<DeleteShipmentResultBody>>

) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.DELETE.httpMethod,
            requestUrl = serverUrl + "tracking/parcels/" + urlParams["id"],
            requestBody = requestBody.toJson(),
            responseHandler = DeleteShipmentResponseHandler()
        )

    private inner class DeleteShipmentResponseHandler :
        VolleyCallback<JSONObject, DeleteShipmentResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: DeleteShipmentResultBody =
                parseJson(responseBodyObject.toString(), DeleteShipmentResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
