/*
 * Sends an EPH shipment payload with a PUT to eph/parcels and posts the outcome to the supplied
 * LiveData. The handler posts a parsed SendEphShipmentResultBody on success, the 304 status from
 * onNotModified, or the status code from onError. Each outcome is delivered through postValue, so
 * it can be called from the network callback thread.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.SendEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SendEphShipmentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class SendEphShipmentRequest(
    private val serverUrl: String,
    private val requestBody: SendEphShipmentPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<SendEphShipmentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.PUT.httpMethod,
            "${serverUrl}eph/parcels",
            requestBody.toJson(),
            SendEphShipmentResponseHandler()
        )
    }

    private inner class SendEphShipmentResponseHandler : VolleyCallback<JSONObject, SendEphShipmentResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), SendEphShipmentResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(result))
        }

        override fun onNotModified() {
            // onNotModified has no status argument, so the 304 constant is supplied here, which
            // keeps every non-success outcome in the status-code form used by onError.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }
    }
}
