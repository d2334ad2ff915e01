/*
 * Validates contact data by POSTing the serialized payload to the fixed contacts/validate path and
 * posts what comes back to resultLiveData. Unlike the update call, no path data is needed because
 * the URL holds no id; the inner callback maps success, not-modified and error onto
 * NetworkResourceResult values for the LiveData's observers.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.ValidateContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ValidateContactResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class ValidateContactRequest(
    private val serverUrl: String,
    private val requestBody: ValidateContactPayload,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<ValidateContactResultBody>>
) :
    ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // Build the request
        return EtagJsonRequest(
            CommunicationMethod.POST.httpMethod,
            "${serverUrl}eph/contacts/validate",
            requestBody.toJson(),
            ValidateContactCallback()
        )
    }

    private inner class ValidateContactCallback :
        VolleyCallback<JSONObject, ValidateContactResultBody>() {

        /**
         * The response object is serialized back to a string because parseJson takes text plus a
         * target class.
         */
        override fun onSuccess(responseBodyObject: JSONObject) {
            // Read the response as JSON
            val responseJson = responseBodyObject.toString()
            // Parse the response to the result body
            val responseBodyData = parseJson(responseJson, ValidateContactResultBody::class.java)
            // Update the live data with the result
            resultLiveData.postValue(NetworkResourceResult(responseBodyData))
        }

        override fun onNotModified() = resultLiveData.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))

        /**
         * errorMessage is not forwarded; only the code is posted.
         */
        override fun onError(responseCode: Int, errorMessage: String) {
            // Update the live data with the error code
            resultLiveData.postValue(NetworkResourceResult(responseCode))
        }
    }
}
