/*
 * Turns one HTTP call into an observable value: the payload is held until an observer becomes
 * active, then a request is built from it and the client's base URL and sent on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.AddAutotrackRequest
import sk.rentano.slovenskaposta.data.payloads.AddAutoTrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddAutotrackResultBody

class AddAutotrackLiveData(
        private val payload: AddAutoTrackPayload
) : MutableLiveData<NetworkResourceResult<AddAutotrackResultBody>>() {

    /**
     * LiveData calls this each time its active observers go from zero to one, so every such change
     * builds and sends a new request.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                AddAutotrackRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
