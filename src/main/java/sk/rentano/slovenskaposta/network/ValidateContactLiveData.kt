/*
 * Exposes one HTTP call as LiveData; once an observer becomes active, a request made from the
 * stored payload and the client's base URL is dispatched on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.ValidateContactRequest
import sk.rentano.slovenskaposta.data.payloads.ValidateContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ValidateContactResultBody

class ValidateContactLiveData(
        private val payload: ValidateContactPayload
) : MutableLiveData<NetworkResourceResult<ValidateContactResultBody>>() {

    /**
     * This class sets no value of its own; the request is given this LiveData, and every change
     * from zero to one active observers sends a new request.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                ValidateContactRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
