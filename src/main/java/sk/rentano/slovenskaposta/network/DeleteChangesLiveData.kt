/*
 * Runs one HTTP call through LiveData, holding the payload until activation and then dispatching a
 * request built from it and the client's base URL on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.DeleteChangesRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteChangesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteChangesResultBody

class DeleteChangesLiveData(
        private val payload: DeleteChangesPayload
) : MutableLiveData<NetworkResourceResult<DeleteChangesResultBody>>() {

    /**
     * The request is handed this LiveData; since LiveData calls this on every change from zero to
     * one active observers, each such change sends it anew.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                DeleteChangesRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
