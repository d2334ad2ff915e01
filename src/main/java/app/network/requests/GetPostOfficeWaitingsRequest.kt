/*
 * Requests the vs resource of one post office and posts the outcome into a caller-supplied
 * LiveData. The office id comes from a string map rather than a typed path object. createRequest
 * builds the URL and passes it with the payload's JSON and a new handler to EtagJsonRequest. The
 * handler posts either an error status key or the parsed GetPostOfficeWaitingsResultBody. No
 * onNotModified override is present.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeWaitingsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeWaitingsResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod
import app.network.api.ApiRequest

class GetPostOfficeWaitingsRequest(
    private val serverUrl: String,
    private val requestBody: GetPostOfficeWaitingsPayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetPostOfficeWaitingsResultBody>>
) : ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // The caller must put the office id under the key "id". Example: id "7" gives
        // "base/offices/7/vs".
        return EtagJsonRequest(
            CommunicationMethod.GET.getHttpMethod(),
            (this.serverUrl + "offices/" + this.urlParams["id"]) + "/vs",
            this.requestBody.toJson(),
            PostOfficeWaitingsResponseHandler()
        )
    }

    /**
     * Inner class, so its callbacks post into the enclosing request's LiveData.
     */
    private inner class PostOfficeWaitingsResponseHandler : VolleyCallback<JSONObject, GetPostOfficeWaitingsResultBody?>() {
        protected override fun onError(theErrorStatusKey: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(theErrorStatusKey))
        }

        /**
         * The JSONObject is turned back into text so the inherited parseJson can map it onto the
         * result body class.
         */
        protected override fun onSuccess(responseBodyObject: JSONObject) {
            networkResourceResult.postValue(
                NetworkResourceResult(
                    parseJson(
                        responseBodyObject.toString(),
                        GetPostOfficeWaitingsResultBody::class.java
                    )
                )
            )
        }
    }
}
