/*
 * Turns an EPH post search into LiveData. onActive builds the search request from the payload, the
 * query data and the base URL, then dispatches it over HTTP with this LiveData passed along.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.SearchEphPostRequest
import sk.rentano.slovenskaposta.data.payloads.SearchEphPostPayload
import sk.rentano.slovenskaposta.data.queryData.SearchEphPostQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SearchEphPostResultBody

class SearchEphPostLiveData internal constructor(
    private val payload: SearchEphPostPayload,
    private val queryData: SearchEphPostQueryData
) : MutableLiveData<NetworkResourceResult<SearchEphPostResultBody>>() {
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            SearchEphPostRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, queryData, this
            )
        )
    }
}
