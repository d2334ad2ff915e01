/*
 * Fetches a single parcel by id with a GET and posts the outcome to the supplied LiveData. The id
 * comes from the urlParams map rather than a typed path object. The inner handler posts either the
 * parsed GetShipmentResultBody or the status code of a failed call.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.GetShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class GetShipmentRequest(
    private val serverUrl: String,
    private val requestBody: GetShipmentPayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetShipmentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.GET.httpMethod,
            "${serverUrl}tracking/parcels/${urlParams["id"]}",
            requestBody.toJson(),
            GetShipmentResponseHandler()
        )
    }

    private inner class GetShipmentResponseHandler : VolleyCallback<JSONObject, GetShipmentResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), GetShipmentResultBody::class.java)
            // On success the result wraps the parsed body; onError wraps only the status code, and
            // both write to the same LiveData.
            networkResourceResult.postValue(NetworkResourceResult(result))
        }

        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }
    }
}
