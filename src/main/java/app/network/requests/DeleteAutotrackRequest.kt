/*
 * Removes one autotrack setting with a DELETE whose URL ends in the id taken from urlParams, and
 * sends a DeleteAutotrackPayload as the JSON body. The handler posts to the supplied LiveData: the
 * parsed DeleteAutotrackResultBody on success, or the status code on error.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteAutotrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAutotrackResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class DeleteAutotrackRequest(
    private val serverUrl: String,
    private val requestBody: DeleteAutotrackPayload,
    private val urlParams: HashMap<String, String>,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<DeleteAutotrackResultBody>>

) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.DELETE.httpMethod,
            requestUrl = serverUrl + "account/settings/autotrack/" + urlParams["id"],
            requestBody = requestBody.toJson(),
            responseHandler = DeleteAutotrackResponseHandler()
        )

    private inner class DeleteAutotrackResponseHandler :
        VolleyCallback<JSONObject, DeleteAutotrackResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: DeleteAutotrackResultBody =
                parseJson(responseBodyObject.toString(), DeleteAutotrackResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
