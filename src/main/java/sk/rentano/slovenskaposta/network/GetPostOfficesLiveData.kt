/*
 * Fetches post offices via LiveData and records when that fetch was last started. onActive
 * dispatches the request over HTTP and then stores the current time under a preference key.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetPostOfficesRequest
import java.util.Date
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficesResultBody
import sk.rentano.slovenskaposta.helpers.PreferenceHelper

class GetPostOfficesLiveData internal constructor(
    private val payload: GetPostOfficesPayload
) : MutableLiveData<NetworkResourceResult<GetPostOfficesResultBody>>() {
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetPostOfficesRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, this
            )
        )
        // Date().time is epoch milliseconds taken right after dispatch. The stored value marks
        // when the request was sent, not when a response arrived, so a request that later fails
        // still updates it.
        PreferenceHelper.putLongPreference("LAST_GET_POST_OFFICES", Date().time, PostaApplication.instance, false)
    }
}
