/*
 * POSTs a VerifyCodePayload to a path built from two urlParams entries, "shipmentId" and
 * "requestId", and publishes the answer on a LiveData. Unlike the handlers that map only errors
 * and successes, this one also overrides onNotModified. A 304 answer is therefore reported as a
 * code-only result as well. Success posts the parsed VerifyCodeResultBody to
 * networkResourceResult.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.VerifyCodePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.VerifyCodeResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class VerifyCodeRequest(
    private val serverUrl: String,
    private val requestBody: VerifyCodePayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<VerifyCodeResultBody>>
) : ApiRequest() {

    /**
     * Both keys are read without checks, and a missing one is written into the path as "null". For
     * example, shipmentId "A1" with requestId "5" gives tracking/parcels/A1/eck/5/verify-code.
     */
    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            serverUrl + "tracking/parcels/" + urlParams["shipmentId"] + "/eck/" + urlParams["requestId"] + "/verify-code",
            requestBody.toJson(),
            VerifyCodeResponseHandler()
        )
    }

    private inner class VerifyCodeResponseHandler : VolleyCallback<JSONObject, VerifyCodeResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        /**
         * A 304 takes the same code-only NetworkResourceResult form as an error, carrying
         * HTTP_NOT_MODIFIED. Observers can only tell the two apart by the code value.
         */
        override fun onNotModified() {
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, VerifyCodeResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(body))
        }
    }
}
