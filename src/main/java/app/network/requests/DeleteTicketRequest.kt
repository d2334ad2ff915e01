/*
 * Deletes a ticket by sending a DeleteTicketPayload as JSON in a DELETE to account/vs/ticket, the
 * path CreateTicketRequest uses with PUT. The URL carries no id, so anything identifying the
 * ticket must be in the payload. The handler posts a NetworkResourceResult to the supplied
 * LiveData: a parsed DeleteTicketResultBody on success, or just the status code on error.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteTicketResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class DeleteTicketRequest(
    private val serverUrl: String,
    private val requestBody: DeleteTicketPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<DeleteTicketResultBody>>

) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.DELETE.httpMethod,
            requestUrl = serverUrl + "account/vs/ticket",
            requestBody = requestBody.toJson(),
            responseHandler = DeleteTicketResponseHandler()
        )

    private inner class DeleteTicketResponseHandler :
        VolleyCallback<JSONObject, DeleteTicketResultBody>() {
        // The errorMessage argument is not passed on, so observers cannot tell failures apart
        // beyond their status code.
        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: DeleteTicketResultBody =
                parseJson(responseBodyObject.toString(), DeleteTicketResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
