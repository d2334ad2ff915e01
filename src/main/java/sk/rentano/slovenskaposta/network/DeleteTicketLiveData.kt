/*
 * Issues a ticket deletion over HTTP when this LiveData gains an active observer, handing the
 * stored payload and this object to a DeleteTicketRequest.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.DeleteTicketRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteTicketResultBody

class DeleteTicketLiveData(
    private val payload: DeleteTicketPayload,
) : MutableLiveData<NetworkResourceResult<DeleteTicketResultBody>>() {

    /**
     * LiveData calls this on each change from zero to one active observers, so observing again
     * after all observers leave dispatches the same payload again.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                DeleteTicketRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    this
                )
            )
    }
}
