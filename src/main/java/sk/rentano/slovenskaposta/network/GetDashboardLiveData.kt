/*
 * Loads dashboard data when observed: onActive builds a GetDashboardRequest from the base URL,
 * pathData and payload and dispatches it on the HTTP channel, with this LiveData as the last
 * argument.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetDashboardRequest
import sk.rentano.slovenskaposta.data.pathData.GetDashboardPathData
import sk.rentano.slovenskaposta.data.payloads.GetDashboardPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody

/**
 * Unlike most sibling classes, pathData comes before payload here, and that order carries through
 * to the GetDashboardRequest call.
 */
class GetDashboardLiveData(
    private val pathData: GetDashboardPathData,
    private val payload: GetDashboardPayload
) : MutableLiveData<NetworkResourceResult<GetDashboardResultBody>>() {

    /**
     * Dispatches again on each reactivation using the same stored inputs.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetDashboardRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    pathData,
                    payload,
                    this
                )
            )
    }
}
