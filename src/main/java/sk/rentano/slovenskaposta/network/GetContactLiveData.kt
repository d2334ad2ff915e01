/*
 * Fetches a single contact when observed: onActive passes the base URL, payload, pathData and this
 * LiveData to a GetContactRequest and dispatches it on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetContactRequest
import sk.rentano.slovenskaposta.data.pathData.GetContactPathData
import sk.rentano.slovenskaposta.data.payloads.GetContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetContactResultBody

/**
 * Both inputs are read-only vals, so sending different pathData needs a new instance.
 */
class GetContactLiveData(
    private val payload: GetContactPayload,
    private val pathData: GetContactPathData
) : MutableLiveData<NetworkResourceResult<GetContactResultBody>>() {

    /**
     * Each activation reuses the same payload and pathData, so re-observing repeats the identical
     * request.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetContactRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    pathData,
                    this
                )
            )
    }
}
