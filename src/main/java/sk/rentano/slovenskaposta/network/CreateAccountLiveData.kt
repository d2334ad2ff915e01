/*
 * Delivers one HTTP call through LiveData: the payload is held until activation, and then a
 * request built from it and the client's base URL is dispatched on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.CreateAccountRequest
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateAccountResultBody

class CreateAccountLiveData(
        private val payload: CreateAccountPayload
) : MutableLiveData<NetworkResourceResult<CreateAccountResultBody>>() {

    /**
     * The request receives this LiveData and is built afresh each time active observers go from
     * zero to one, so each such change sends it again.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                CreateAccountRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
