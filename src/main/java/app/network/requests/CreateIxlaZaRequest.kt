package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.CreateIxlaZaPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateIxlaZaResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

/**
 * Sends the payload with PUT to the customs endpoint of one shipment, chosen by
 * urlParams["shipmentId"].
 */
class CreateIxlaZaRequest(
    private val serverUrl: String,
    private val requestBody: CreateIxlaZaPayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<CreateIxlaZaResultBody>>

) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.PUT.httpMethod,
            requestUrl = serverUrl + "tracking/parcels/" + urlParams["shipmentId"] + "/eck",
            requestBody = requestBody.toJson(),
            responseHandler = CreateIxlaZaResponseHandler()
        )

    private inner class CreateIxlaZaResponseHandler :
        VolleyCallback<JSONObject, CreateIxlaZaResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            // Only the status code is posted; errorMessage is dropped.
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onNotModified() {
            // A 304 is posted as a status-only result with no body.
            networkResourceResult.postValue(NetworkResourceResult(304))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: CreateIxlaZaResultBody =
                parseJson(responseBodyObject.toString(), CreateIxlaZaResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
