/*
 * POSTs a VerifyAutoTrackPayload to account/settings/autotrack/verify and reports the result on a
 * LiveData. That path is AddAutotrackRequest's path with "/verify" appended, and this call uses
 * POST rather than PUT. The inner handler posts either a code-only NetworkResourceResult or one
 * holding the parsed VerifyAutotrackResultBody.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.VerifyAutoTrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class VerifyAutotrackRequest(
    private val serverUrl: String,
    private val requestBody: VerifyAutoTrackPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<VerifyAutotrackResultBody>>
) : ApiRequest() {

    /**
     * serverUrl is concatenated directly, so it needs a trailing slash. Otherwise the last segment
     * of the base URL runs into "account".
     */
    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            serverUrl + "account/settings/autotrack/verify",
            requestBody.toJson(),
            VerifyAutotrackResponseHandler()
        )
    }

    private inner class VerifyAutotrackResponseHandler :
        VolleyCallback<JSONObject, VerifyAutotrackResultBody>() {
        override fun onError(code: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(code))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val json = responseBodyObject.toString()
            val body = parseJson(json, VerifyAutotrackResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(body))
        }
    }
}
