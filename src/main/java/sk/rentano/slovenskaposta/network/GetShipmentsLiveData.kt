/*
 * Dispatches a shipments list request, built from the payload alone, whenever this LiveData gains
 * an active observer. It uses the HTTP channel of the shared web service client.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetShipmentsRequest
import sk.rentano.slovenskaposta.data.payloads.GetShipmentsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentsResultBody

class GetShipmentsLiveData internal constructor(
    private val payload: GetShipmentsPayload
) : MutableLiveData<NetworkResourceResult<GetShipmentsResultBody>>() {
    /**
     * Nothing here guards against a repeat dispatch, so each reactivation sends another request.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetShipmentsRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, this
            )
        )
    }
}
