/*
 * Sends a ticket request through the web service client's HTTP channel when observed. The payload
 * and base URL are its inputs, and this LiveData is passed along.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetTicketRequest
import sk.rentano.slovenskaposta.data.payloads.GetTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetTicketResultBody

class GetTicketLiveData internal constructor(
    private val payload: GetTicketPayload
) : MutableLiveData<NetworkResourceResult<GetTicketResultBody>>() {
    /**
     * Runs on every transition from no active observers to one, not on construction.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetTicketRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, this
            )
        )
    }
}
