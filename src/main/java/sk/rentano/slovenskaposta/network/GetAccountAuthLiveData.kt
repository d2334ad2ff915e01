/*
 * Requests account authorization data when observed: each activation dispatches a
 * GetAccountAuthRequest carrying the fixed payload on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetAccountAuthRequest
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody

class GetAccountAuthLiveData(
    private val payload: GetAccountAuthPayload,
) : MutableLiveData<NetworkResourceResult<GetAccountAuthResultBody>>() {

    override fun onActive() {
        // The channel id and the base URL are both read at dispatch time, not at construction, so
        // a changed baseUrl on the client applies to the next activation.
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetAccountAuthRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    this
                )
            )
    }
}
