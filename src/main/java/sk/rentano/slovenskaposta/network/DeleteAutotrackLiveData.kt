/*
 * Carries one HTTP call as LiveData; when an observer becomes active, a request built from the
 * payload, the URL parameters and the client's base URL is dispatched over HTTP.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.DeleteAutotrackRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.DeleteAutotrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAutotrackResultBody

/**
 * The parameter map is kept without copying, so its contents at activation time, not at
 * construction, go into the request.
 */
class DeleteAutotrackLiveData(
        private val payload: DeleteAutotrackPayload,
        private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<DeleteAutotrackResultBody>>() {

    /**
     * Called on every change from zero to one active observers, so each such change sends the
     * request again.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                DeleteAutotrackRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, urlParams, this
                )
        )
    }
}
