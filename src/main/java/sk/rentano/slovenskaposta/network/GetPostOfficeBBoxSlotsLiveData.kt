/*
 * Runs a post office BBox slots request when observed. onActive builds it from the payload, the
 * path data and the shared client's base URL, then dispatches it to the HTTP channel with this
 * LiveData passed along.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetPostOfficeBBoxSlotsRequest
import sk.rentano.slovenskaposta.data.pathData.PostOfficeBBoxSlotPathData
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeBBoxSlotsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeBBoxSlotsResultBody

class GetPostOfficeBBoxSlotsLiveData internal constructor(
    private val payload: GetPostOfficeBBoxSlotsPayload,
    private val pathData: PostOfficeBBoxSlotPathData
) : MutableLiveData<NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>>() {
    override fun onActive() {
        // The client singleton is fetched twice, once for dispatching and once for the base URL
        // given to the request.
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetPostOfficeBBoxSlotsRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, pathData, this
            )
        )
    }
}
