/*
 * Builds a GET request for a shipment's payment data at eph/parcels/{shipmentId}/payment and
 * delivers the outcome into the supplied LiveData. The handler posts one result per callback: the
 * status code on error, 304 when the server reports no change, or the parsed body on success.
 * Observers tell these cases apart by whether data or code is set.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import java.net.HttpURLConnection
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPaymentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentPaymentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class GetEphShipmentPaymentRequest(
    private val baseUrl: String,
    private val payload: GetEphShipmentPaymentPayload,
    private val pathData: GetEphShipmentPaymentPathData,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<GetEphShipmentPaymentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.GET.httpMethod,
            "${baseUrl}eph/parcels/${pathData.shipmentId}/payment",
            payload.toJson(),
            PaymentResponseHandler()
        )
    }

    private inner class PaymentResponseHandler : VolleyCallback<JSONObject, GetEphShipmentPaymentResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            resultLiveData.postValue(NetworkResourceResult(code = statusCode))
        }

        override fun onNotModified() {
            resultLiveData.postValue(NetworkResourceResult(code = HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), GetEphShipmentPaymentResultBody::class.java)
            // postValue lets this run off the main thread; observers receive the value later on
            // the main thread.
            resultLiveData.postValue(NetworkResourceResult(data = result))
        }
    }
}
