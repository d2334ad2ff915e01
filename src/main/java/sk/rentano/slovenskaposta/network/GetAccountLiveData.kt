/*
 * Loads account data for its observers by dispatching a GetAccountRequest with the stored payload
 * on the client's HTTP channel whenever it becomes active.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetAccountRequest
import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountResultBody

/**
 * The payload is its only state, so a reactivated instance resends an identical request rather
 * than continuing an earlier one.
 */
class GetAccountLiveData(
    private val payload: GetAccountPayload
) : MutableLiveData<NetworkResourceResult<GetAccountResultBody>>() {

    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetAccountRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    this
                )
            )
    }
}
