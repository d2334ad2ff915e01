/*
 * Bridges a post office waitings request to LiveData typed as a NetworkResourceResult of the
 * waitings result body. Dispatch happens in onActive, not at construction.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetPostOfficeWaitingsRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeWaitingsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeWaitingsResultBody

class GetPostOfficeWaitingsLiveData internal constructor(
    private val payload: GetPostOfficeWaitingsPayload,
    private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<GetPostOfficeWaitingsResultBody>>() {
    /**
     * Creating the object sends nothing. Only activation by an observer dispatches the request,
     * and every later reactivation dispatches another one.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetPostOfficeWaitingsRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, urlParams, this
            )
        )
    }
}
