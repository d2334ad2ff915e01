/*
 * Sends a GET to the bbox resource of one post office and posts the result into a caller-owned
 * LiveData. createRequest builds the URL from the path data and pairs it with the payload's JSON
 * and a new handler. The handler posts either the error status key or the parsed
 * GetPostOfficeBBoxSlotsResultBody. Unlike the shipments, offices and resources requests in this
 * package, it does not override onNotModified.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.pathData.PostOfficeBBoxSlotPathData
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeBBoxSlotsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeBBoxSlotsResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod
import app.network.api.ApiRequest

class GetPostOfficeBBoxSlotsRequest(
    private val serverUrl: String,
    private val requestBody: GetPostOfficeBBoxSlotsPayload,
    private val pathData: PostOfficeBBoxSlotPathData,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>>
) : ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // The office id goes into the path unencoded. Example: postOfficeId 12 gives
        // "base/offices/12/bbox". The parentheses do not change the result.
        return EtagJsonRequest(
            CommunicationMethod.GET.getHttpMethod(),
            (this.serverUrl + "offices/" + this.pathData.postOfficeId) + "/bbox",
            this.requestBody.toJson(),
            BBoxSlotsResponseHandler()
        )
    }

    /**
     * Inner class, so each callback writes to the networkResourceResult of the request that
     * created it.
     */
    private inner class BBoxSlotsResponseHandler : VolleyCallback<JSONObject, GetPostOfficeBBoxSlotsResultBody?>() {
        protected override fun onError(theErrorStatusKey: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(theErrorStatusKey))
        }

        /**
         * The response JSON is serialized to a string and then parsed into the result body class
         * by the inherited parseJson.
         */
        protected override fun onSuccess(responseBodyObject: JSONObject) {
            networkResourceResult.postValue(
                NetworkResourceResult(
                    parseJson(
                        responseBodyObject.toString(),
                        GetPostOfficeBBoxSlotsResultBody::class.java
                    )
                )
            )
        }
    }
}
