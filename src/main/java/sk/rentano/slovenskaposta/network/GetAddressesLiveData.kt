/*
 * Fetches addresses for its observers: onActive dispatches a GetAddressesRequest built from the
 * base URL, the payload and this LiveData on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetAddressesRequest
import sk.rentano.slovenskaposta.data.payloads.GetAddressesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAddressesResultBody

class GetAddressesLiveData(
    private val payload: GetAddressesPayload
) : MutableLiveData<NetworkResourceResult<GetAddressesResultBody>>() {

    /**
     * No flag records an earlier dispatch, so an observer that stops and starts again causes a
     * second GetAddressesRequest with the same payload.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetAddressesRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    this
                )
            )
    }
}
