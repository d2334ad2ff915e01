/*
 * Wraps one HTTP call in LiveData; on activation, a request built from the stored payload and the
 * client's base URL is dispatched on the HTTP channel, with this LiveData handed to it.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.CreateTicketRequest
import sk.rentano.slovenskaposta.data.payloads.CreateTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateTicketResultBody

class CreateTicketLiveData(
        private val payload: CreateTicketPayload
) : MutableLiveData<NetworkResourceResult<CreateTicketResultBody>>() {

    /**
     * Runs whenever active observers go from zero to one, not just the first time, so every such
     * change sends another request.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                CreateTicketRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
