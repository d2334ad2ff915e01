/*
 * Delivers one HTTP call through LiveData, keeping the payload until an observer becomes active
 * and then dispatching a request built from it and the client's base URL on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.VerifyAutotrackRequest
import sk.rentano.slovenskaposta.data.payloads.VerifyAutoTrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackResultBody

class VerifyAutotrackLiveData(
        private val payload: VerifyAutoTrackPayload
) : MutableLiveData<NetworkResourceResult<VerifyAutotrackResultBody>>() {

    /**
     * The request receives this LiveData; this runs on each change from zero to one active
     * observers, so every such change sends the call once more.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                VerifyAutotrackRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
