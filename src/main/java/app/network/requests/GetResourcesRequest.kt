/*
 * Loads the resources endpoint and publishes the outcome into a LiveData owned by the caller.
 * createRequest joins the base URL with "resources" and sends the payload's JSON with a new
 * handler. The handler posts an error status key, a parsed GetResourcesResultBody, or 304 on a
 * not-modified reply. Each outcome is delivered with postValue, so the callbacks may run on any
 * thread.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.GetResourcesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetResourcesResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod
import app.network.api.ApiRequest

class GetResourcesRequest(
    private val serverUrl: String,
    private val requestBody: GetResourcesPayload,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetResourcesResultBody>>
) : ApiRequest() {
    override fun createRequest(): EtagJsonRequest {
        // serverUrl must end with a slash. For example, "base/" becomes "base/resources".
        return EtagJsonRequest(
            CommunicationMethod.GET.getHttpMethod(),
            this.serverUrl + "resources",
            this.requestBody.toJson(),
            ResourcesResponseHandler()
        )
    }

    /**
     * Inner class, so it can reach the enclosing request's networkResourceResult.
     */
    private inner class ResourcesResponseHandler : VolleyCallback<JSONObject, GetResourcesResultBody?>() {
        protected override fun onError(theErrorStatusKey: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(theErrorStatusKey))
        }

        /**
         * The JSONObject is serialized back to a string because the inherited parseJson takes text
         * and a target class.
         */
        protected override fun onSuccess(responseBodyObject: JSONObject) {
            networkResourceResult.postValue(
                NetworkResourceResult(
                    parseJson(
                        responseBodyObject.toString(),
                        GetResourcesResultBody::class.java
                    )
                )
            )
        }

        /**
         * 304 is posted through the status-code constructor, so it reaches observers like an error
         * code and carries no body.
         */
        protected override fun onNotModified() {
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }
    }
}
