/*
 * Dispatches a resources request over the web service client's HTTP channel whenever this LiveData
 * gains an active observer. It passes only the payload, the base URL and itself.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetResourcesRequest
import sk.rentano.slovenskaposta.data.payloads.GetResourcesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetResourcesResultBody

/**
 * The internal constructor limits creation to this module; the payload is the request's only
 * input.
 */
class GetResourcesLiveData internal constructor(
    private val payload: GetResourcesPayload
) : MutableLiveData<NetworkResourceResult<GetResourcesResultBody>>() {
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetResourcesRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, this
            )
        )
    }
}
