/*
 * Deletes one contact by sending a DELETE to eph/contacts/ followed by the contactId from
 * DeleteContactPathData, with a DeleteContactPayload as the JSON body. The handler mirrors
 * CreateContactRequest and posts exactly one NetworkResourceResult per callback. That result
 * carries the parsed body on success, the status code on error, or 304 when the server says
 * nothing changed.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.pathData.DeleteContactPathData
import sk.rentano.slovenskaposta.data.payloads.DeleteContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteContactResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class DeleteContactRequest(
    private val serverUrl: String,
    private val requestBody: DeleteContactPayload,
    private val pathData: DeleteContactPathData,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<DeleteContactResultBody>>

) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.DELETE.httpMethod,
            requestUrl = serverUrl + "eph/contacts/" + pathData.contactId,
            requestBody = requestBody.toJson(),
            responseHandler = DeleteContactResponseHandler()
        )

    private inner class DeleteContactResponseHandler :
        VolleyCallback<JSONObject, DeleteContactResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        // HttpURLConnection.HTTP_NOT_MODIFIED is 304, so observers get a result of the same shape
        // as an error, and only the code tells the two apart.
        override fun onNotModified() {
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: DeleteContactResultBody =
                parseJson(responseBodyObject.toString(), DeleteContactResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
