package app.network.requests

import androidx.lifecycle.MutableLiveData
import api.ApiRequest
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

    override fun buildRequest(): EtagJsonRequest =
        EtagJsonRequest(
            method = CommunicationMethod.DELETE.httpMethod,
            url = serverUrl + "eph/contacts/" + pathData.contactId,
            body = requestBody.toJson(),
            callback = DeleteContactResponseHandler()
        )

    private inner class DeleteContactResponseHandler :
        VolleyCallback<JSONObject, DeleteContactResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            // Only the status code is posted; errorMessage is dropped.
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }

        override fun onNotModified() {
            // A 304 is posted as a status-only result with no body.
            networkResourceResult.postValue(NetworkResourceResult(304))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val responseBody: DeleteContactResultBody =
                parseJson(responseBodyObject.toString(), DeleteContactResultBody::class.java)
            networkResourceResult.postValue(NetworkResourceResult(responseBody))
        }
    }
}
