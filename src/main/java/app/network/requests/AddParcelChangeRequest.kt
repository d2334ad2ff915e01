/*
 * PUTs an AddParcelChangePayload to a per-parcel "/change" path and hands the answer to a
 * LiveData. The parcel is picked by the "id" entry of urlParams when createRequest builds the
 * EtagJsonRequest. On a response, the inner handler posts either a code-only NetworkResourceResult
 * or one wrapping the parsed AddParcelChangeResultBody to networkResourceChangeResult.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class AddParcelChangeRequest(
    private val serverUrl: String,
    private val requestBody: AddParcelChangePayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceChangeResult: MutableLiveData<NetworkResourceResult<AddParcelChangeResultBody>>
) : ApiRequest() {

    /**
     * serverUrl is joined with no separator, so it must end with a slash. With id "7" the path
     * ends in tracking/parcels/7/change. A missing "id" becomes the text "null" through toString.
     */
    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.PUT.httpMethod,
            serverUrl + "tracking/parcels/" + urlParams["id"].toString() + "/change",
            requestBody.toJson(),
            AddParcelChangeResponseHandler()
        )
    }

    private inner class AddParcelChangeResponseHandler : VolleyCallback<JSONObject, AddParcelChangeResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceChangeResult.postValue(NetworkResourceResult(code))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, AddParcelChangeResultBody::class.java)
            networkResourceChangeResult.postValue(NetworkResourceResult(body))
        }
    }
}
