/*
 * Exposes an EPH shipments request as LiveData of NetworkResourceResult. The request is built from
 * the stored payload and query data, and it is handed this LiveData when it is created.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetEphShipmentsRequest
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentsPayload
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentsQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentsResultBody

class GetEphShipmentsLiveData internal constructor(
    private val payload: GetEphShipmentsPayload,
    private val queryData: GetEphShipmentsQueryData
) : MutableLiveData<NetworkResourceResult<GetEphShipmentsResultBody>>() {
    /**
     * LiveData calls this whenever its active observers go from none to one. Each reactivation
     * therefore dispatches a new request instead of reusing an earlier one.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetEphShipmentsRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, queryData, this
            )
        )
    }
}
