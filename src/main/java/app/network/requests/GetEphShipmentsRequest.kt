/*
 * Builds a GET request for the paged eph/parcels endpoint and delivers its outcome through a
 * shared LiveData. createRequest puts together the URL from the server base, the offset and limit,
 * and the optional state and search filters. It passes that URL, the payload's JSON and a fresh
 * handler to EtagJsonRequest. The inner handler writes into the outer networkResourceResult: an
 * error status key, a parsed body, or 304 for a not-modified reply. postValue is used because it
 * may be called from any thread.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentsPayload
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentsQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentsResultBody
import sk.rentano.slovenskaposta.helpers.TextHelper
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod
import app.network.api.ApiRequest

class GetEphShipmentsRequest(
    private val serverUrl: String,
    private val requestBody: GetEphShipmentsPayload,
    private val queryData: GetEphShipmentsQueryData,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetEphShipmentsResultBody>>
) : ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // serverUrl is joined without a separator, so it must end with a slash. Offset and limit
        // are always sent, as po and pl. Example: base "base/", offset 40, limit 20 gives
        // "base/eph/parcels?po=40&pl=20".
        var requestUrl: String =
            this.serverUrl + "eph/parcels?po=" + this.queryData.offset + "&pl=" + this.queryData.limit
        // If state is null or its filterCodeSuffix is null, the state parameter is left out;
        // search is handled the same way. The parameters always follow the order po, pl, state,
        // search.
        val filterCodeSuffix = this.queryData.state?.filterCodeSuffix
        if (filterCodeSuffix != null) {
            requestUrl += "&state=" + TextHelper.urlEncode(filterCodeSuffix)
        }
        // Copying to a local lets Kotlin smart-cast it to non-null before it is encoded.
        val search = this.queryData.search
        if (search != null) {
            requestUrl += "&search=" + TextHelper.urlEncode(search)
        }
        return EtagJsonRequest(
            CommunicationMethod.GET.getHttpMethod(),
            requestUrl,
            this.requestBody.toJson(),
            EphShipmentsResponseHandler()
        )
    }

    /**
     * It is an inner class so the callbacks can post to the enclosing request's
     * networkResourceResult.
     */
    private inner class EphShipmentsResponseHandler : VolleyCallback<JSONObject, GetEphShipmentsResultBody?>() {
        protected override fun onError(theErrorStatusKey: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(theErrorStatusKey))
        }

        /**
         * The JSONObject is turned back into a string and handed to the inherited parseJson, which
         * is given the target class. Its result is posted as the success value.
         */
        protected override fun onSuccess(responseBodyObject: JSONObject) {
            networkResourceResult.postValue(
                NetworkResourceResult(
                    parseJson(
                        responseBodyObject.toString(),
                        GetEphShipmentsResultBody::class.java
                    )
                )
            )
        }

        /**
         * A 304 reply is posted as a status-only result, built the same way as an error, so
         * observers tell it apart by the code 304.
         */
        protected override fun onNotModified() {
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }
    }
}
