/*
 * Updates one contact by POSTing the serialized payload to that contact's path and posts the
 * outcome to resultLiveData. The inner callback created in createRequest turns a parsed body, a
 * not-modified reply or a bare error code into a NetworkResourceResult, so each value observers
 * receive has one of these three shapes.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.pathData.UpdateContactPathData
import sk.rentano.slovenskaposta.data.payloads.UpdateContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.UpdateContactResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

/**
 * The constructor takes requestBody before pathData, the reverse of the reclamation and payment
 * requests, so callers must pass arguments in this order.
 */
class UpdateContactRequest(
    private val serverUrl: String,
    private val requestBody: UpdateContactPayload,
    private val pathData: UpdateContactPathData,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<UpdateContactResultBody>>
) :
    ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // Build the request
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            "${serverUrl}eph/contacts/${pathData.contactId}",
            requestBody.toJson(),
            UpdateContactCallback()
        )
    }

    private inner class UpdateContactCallback :
        VolleyCallback<JSONObject, UpdateContactResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            // Read the response as JSON
            val responseJson = responseBodyObject.toString()
            // Parse the response to the result body
            val responseBodyData = parseJson(responseJson, UpdateContactResultBody::class.java)
            // Update the live data with the result
            resultLiveData.postValue(NetworkResourceResult(responseBodyData))
        }

        /**
         * A 304 reply yields a result holding only HTTP_NOT_MODIFIED and no body.
         */
        override fun onNotModified() = resultLiveData.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))

        /**
         * errorMessage is dropped here; observers receive only the response code.
         */
        override fun onError(responseCode: Int, errorMessage: String) {
            // Update the live data with the error code
            resultLiveData.postValue(NetworkResourceResult(responseCode))
        }
    }
}
