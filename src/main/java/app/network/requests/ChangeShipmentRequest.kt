/*
 * POSTs a ChangeShipmentPayload to the path of one parcel and publishes the answer on a LiveData.
 * The parcel id comes from urlParams when createRequest runs. The inner handler turns the server's
 * answer into a NetworkResourceResult that holds either the error status code or the parsed
 * ChangeShipmentResultBody, and posts it to networkResourceResult.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.ChangeShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeShipmentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class ChangeShipmentRequest(
    private val serverUrl: String,
    private val requestBody: ChangeShipmentPayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<ChangeShipmentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // urlParams must contain "id", which is read without a check. For example, id 42 gives
        // "tracking/parcels/42". This is a POST; AddParcelChangeRequest PUTs to "/change" under
        // the same path.
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            serverUrl + "tracking/parcels/" + urlParams["id"].toString(),
            requestBody.toJson(),
            ChangeShipmentResponseHandler()
        )
    }

    /**
     * Each createRequest call builds a new handler, but every handler writes to the same
     * networkResourceResult of this request. Observers of that LiveData therefore see the latest
     * answer.
     */
    private inner class ChangeShipmentResponseHandler : VolleyCallback<JSONObject, ChangeShipmentResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, ChangeShipmentResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(body))
        }
    }
}
