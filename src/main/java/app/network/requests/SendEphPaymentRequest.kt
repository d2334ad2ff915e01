/*
 * Submits an EPH parcel payment as a POST to eph/parcels/payment carrying the payload's JSON, and
 * posts the outcome to the supplied LiveData. createRequest only builds the EtagJsonRequest. The
 * handler posts a parsed SendEphPaymentResultBody on success, the 304 status from onNotModified,
 * or the status code from onError.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.SendEphPaymentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SendEphPaymentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class SendEphPaymentRequest(
    private val serverUrl: String,
    private val requestBody: SendEphPaymentPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<SendEphPaymentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            "${serverUrl}eph/parcels/payment",
            requestBody.toJson(),
            SendEphPaymentResponseHandler()
        )
    }

    private inner class SendEphPaymentResponseHandler : VolleyCallback<JSONObject, SendEphPaymentResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), SendEphPaymentResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(result))
        }

        override fun onNotModified() {
            // onNotModified has no status argument, so the 304 constant is posted to give
            // observers a status-only result in the same form as an error.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onError(statusCode: Int, errorMessage: String) {
            // errorMessage is dropped; observers can branch only on statusCode.
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }
    }
}
