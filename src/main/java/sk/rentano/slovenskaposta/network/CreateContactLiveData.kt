/*
 * Puts one HTTP call behind LiveData, keeping the payload until an observer is active and then
 * dispatching a request made from it and the client's base URL on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.CreateContactRequest
import sk.rentano.slovenskaposta.data.payloads.CreateContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateContactResultBody

class CreateContactLiveData(
        private val payload: CreateContactPayload
) : MutableLiveData<NetworkResourceResult<CreateContactResultBody>>() {

    /**
     * Invoked on each change from zero to one active observers, so stopping and restarting
     * observation sends a second request.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                CreateContactRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
