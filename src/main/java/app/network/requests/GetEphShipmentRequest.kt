/*
 * Fetches a single shipment by id from eph/parcels/{shipmentId} and reports into the given
 * LiveData, following the same pattern as the payment and document requests. The EtagJsonRequest
 * returned by createRequest carries a handler that maps each response path to one posted
 * NetworkResourceResult.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import java.net.HttpURLConnection
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPathData
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class GetEphShipmentRequest(
    private val baseUrl: String,
    private val payload: GetEphShipmentPayload,
    private val pathData: GetEphShipmentPathData,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<GetEphShipmentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.GET.httpMethod,
            "${baseUrl}eph/parcels/${pathData.shipmentId}",
            payload.toJson(),
            ShipmentResponseHandler()
        )
    }

    private inner class ShipmentResponseHandler : VolleyCallback<JSONObject, GetEphShipmentResultBody>() {
        /**
         * errorMessage is dropped; only statusCode reaches observers.
         */
        override fun onError(statusCode: Int, errorMessage: String) {
            resultLiveData.postValue(NetworkResourceResult(code = statusCode))
        }

        /**
         * A 304 posts no data, only HTTP_NOT_MODIFIED as the code, so the code alone marks the
         * unchanged case.
         */
        override fun onNotModified() {
            resultLiveData.postValue(NetworkResourceResult(code = HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            // The JSONObject is turned back into a string before being parsed into the result body
            // class.
            val result = parseJson(responseBodyObject.toString(), GetEphShipmentResultBody::class.java)
            resultLiveData.postValue(NetworkResourceResult(data = result))
        }
    }
}
