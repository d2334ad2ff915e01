/*
 * Requests autotrack data when observed, dispatching a GetAutotrackRequest with the stored payload
 * on the client's HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetAutotrackRequest
import sk.rentano.slovenskaposta.data.payloads.GetAutotrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAutoTrackResultBody

/**
 * The result body type is spelled GetAutoTrackResultBody while the request and payload use
 * Autotrack, so searches for one spelling miss the other.
 */
class GetAutotrackLiveData(
    private val payload: GetAutotrackPayload
) : MutableLiveData<NetworkResourceResult<GetAutoTrackResultBody>>() {

    /**
     * Runs on every return to an active observer, sending the request again each time.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetAutotrackRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    this
                )
            )
    }
}
