/*
 * Creates a ticket by sending a CreateTicketPayload as JSON with a PUT to account/vs/ticket, the
 * same path DeleteTicketRequest uses with DELETE. The nested handler turns the reply into a
 * NetworkResourceResult and posts it to the supplied LiveData: a parsed CreateTicketResultBody on
 * success, or only the status code on error.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.CreateTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateTicketResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class CreateTicketRequest(
    private val serverUrl: String,
    private val requestBody: CreateTicketPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<CreateTicketResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.PUT.httpMethod,
            requestUrl = serverUrl + "account/vs/ticket",
            requestBody = requestBody.toJson(),
            responseHandler = CreateTicketResponseHandler()
        )

    /**
     * Unlike the contact handlers, this one does not override onNotModified.
     */
    private inner class CreateTicketResponseHandler :
        VolleyCallback<JSONObject, CreateTicketResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        // postValue lets this run off the main thread; if several posts arrive before the main
        // thread takes them, observers see only the last.
        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: CreateTicketResultBody =
                parseJson(responseBodyObject.toString(), CreateTicketResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
