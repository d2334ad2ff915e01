/*
 * Calls the debug/changes endpoint with DELETE, sending a DeleteChangesPayload as JSON, and
 * reports back through a LiveData of NetworkResourceResult. createRequest wires a new handler into
 * the EtagJsonRequest. On success the handler parses the JSON reply into DeleteChangesResultBody;
 * on error it posts only the status code and discards the message.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteChangesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteChangesResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class DeleteChangesRequest(
    private val serverUrl: String,
    private val requestBody: DeleteChangesPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<DeleteChangesResultBody>>

) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.DELETE.httpMethod,
            requestUrl = serverUrl + "debug/changes",
            requestBody = requestBody.toJson(),
            responseHandler = DeleteChangesResponseHandler()
        )

    private inner class DeleteChangesResponseHandler :
        VolleyCallback<JSONObject, DeleteChangesResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        // The JSONObject is turned back into a string before parseJson maps it onto
        // DeleteChangesResultBody. Because postValue is used, this callback may run off the main
        // thread.
        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: DeleteChangesResultBody =
                parseJson(responseBodyObject.toString(), DeleteChangesResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
