/*
 * Runs an account auth request as LiveData. While an observer is active, the request is built from
 * the auth payload and the client's base URL and dispatched on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.PostAccountAuthRequest
import sk.rentano.slovenskaposta.data.payloads.PostAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.PostAccountAuthResultBody

class PostAccountAuthLiveData internal constructor(
    private val payload: PostAccountAuthPayload
) : MutableLiveData<NetworkResourceResult<PostAccountAuthResultBody>>() {
    /**
     * Each reactivation sends the auth request again with the same payload.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            PostAccountAuthRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, this
            )
        )
    }
}
