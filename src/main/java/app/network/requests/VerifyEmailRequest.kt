/*
 * POSTs a VerifyEmailPayload to a per-shipment, per-request path and hands the outcome to a
 * LiveData. The path has the same shape as VerifyCodeRequest's and differs only in ending with
 * "verify-email". The handler covers three cases: an error status, a 304 reported as a code, and a
 * success parsed into VerifyEmailResultBody. All three are posted to networkResourceResult.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.VerifyEmailPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.VerifyEmailResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class VerifyEmailRequest(
    private val serverUrl: String,
    private val requestBody: VerifyEmailPayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<VerifyEmailResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // String concatenation turns a missing "shipmentId" or "requestId" into "null". With
        // shipmentId "A1" and requestId "5", the path is tracking/parcels/A1/eck/5/verify-email.
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            serverUrl + "tracking/parcels/" + urlParams["shipmentId"] + "/eck/" + urlParams["requestId"] + "/verify-email",
            requestBody.toJson(),
            VerifyEmailResponseHandler()
        )
    }

    private inner class VerifyEmailResponseHandler : VolleyCallback<JSONObject, VerifyEmailResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        /**
         * HTTP_NOT_MODIFIED is posted through the code constructor, so observers see 304 in the
         * same shape as an error code rather than as a body.
         */
        override fun onNotModified() {
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, VerifyEmailResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(body))
        }
    }
}
