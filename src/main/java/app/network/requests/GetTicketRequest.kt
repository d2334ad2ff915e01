/*
 * Fetches a ticket from the fixed account/vs/ticket endpoint with a GET. It posts either the
 * parsed GetTicketResultBody or the failing status code to the supplied LiveData. No path or query
 * data is used, so the URL depends only on serverUrl.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.GetTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetTicketResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class GetTicketRequest(
    private val serverUrl: String,
    private val requestBody: GetTicketPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetTicketResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        return EtagJsonRequest(
            CommunicationMethod.GET.httpMethod,
            "${serverUrl}account/vs/ticket",
            requestBody.toJson(),
            GetTicketResponseHandler()
        )
    }

    private inner class GetTicketResponseHandler : VolleyCallback<JSONObject, GetTicketResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), GetTicketResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(result))
        }

        override fun onError(statusCode: Int, errorMessage: String) {
            // Only the status code is placed in the result; errorMessage does not reach observers.
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }
    }
}
