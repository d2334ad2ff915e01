/*
 * Builds a GET EtagJsonRequest for one parcel's change record of a given type and delivers the
 * outcome through networkResourceChangeResult. The payload supplies the type for the query string
 * and is also passed as the request body. The inner handler posts a status-only result on error
 * and a parsed body on success.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod
import app.network.api.ApiRequest

/**
 * Has no onNotModified override, so a 304 gets VolleyCallback's default handling.
 */
class GetParcelChangeRequest(
    private val serverUrl: String,
    private val requestBody: GetParcelChangePayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceChangeResult: MutableLiveData<NetworkResourceResult<GetParcelChangeResultBody>>
) : ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // With "base/", id "42" and type "X" the URL is "base/tracking/parcels/42/change?type=X";
        // neither value is URL-encoded, and a missing id becomes "null".
        return EtagJsonRequest(
            CommunicationMethod.GET.getHttpMethod(),
            ((this.serverUrl + "tracking/parcels/" + this.urlParams["id"]) + "/change?type=") + this.requestBody.getType(),
            this.requestBody.toJson(),
            ParcelChangeResponseHandler()
        )
    }

    /**
     * Inner, so results go to this request's LiveData.
     */
    private inner class ParcelChangeResponseHandler : VolleyCallback<JSONObject, GetParcelChangeResultBody?>() {
        protected override fun onError(theErrorStatusKey: Int, errorMessage: String) {
            // Only the status key reaches observers; errorMessage is dropped.
            networkResourceChangeResult.postValue(NetworkResourceResult(theErrorStatusKey))
        }

        /**
         * The JSON object is re-serialised to a string for parseJson before the result is posted.
         */
        protected override fun onSuccess(responseBodyObject: JSONObject) {
            networkResourceChangeResult.postValue(
                NetworkResourceResult(
                    parseJson(
                        responseBodyObject.toString(),
                        GetParcelChangeResultBody::class.java
                    )
                )
            )
        }
    }
}
