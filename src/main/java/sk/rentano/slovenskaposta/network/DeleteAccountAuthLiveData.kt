/*
 * Exposes one HTTP call as LiveData: the payload stays untouched until an observer becomes active,
 * then a request built from it and the client's base URL goes out on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.DeleteAccountAuthRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAccountAuthResultBody

class DeleteAccountAuthLiveData(
        private val payload: DeleteAccountAuthPayload
) : MutableLiveData<NetworkResourceResult<DeleteAccountAuthResultBody>>() {

    /**
     * No value is set here; the request is given this LiveData, and each change from zero to one
     * active observers dispatches a fresh one.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                DeleteAccountAuthRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
