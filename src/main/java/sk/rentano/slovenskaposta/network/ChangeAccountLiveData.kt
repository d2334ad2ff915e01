/*
 * Exposes one HTTP call as LiveData, holding the payload until activation and then dispatching a
 * request built from it and the client's base URL over the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.ChangeAccountRequest
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody

class ChangeAccountLiveData(
        private val payload: ChangeAccountPayload
) : MutableLiveData<NetworkResourceResult<ChangeAccountResultBody>>() {

    /**
     * This class never sets a value itself; the request receives this LiveData, and each change
     * from zero to one active observers sends a new one.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                ChangeAccountRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
