/*
 * Wraps a parcel change request in LiveData. Becoming active dispatches the request over the HTTP
 * channel, built from the payload and the URL parameter map, with this object passed along.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetParcelChangeRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody

class GetParcelChangeLiveData internal constructor(
    private val payload: GetParcelChangePayload,
    private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<GetParcelChangeResultBody>>() {
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetParcelChangeRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, urlParams, this
            )
        )
    }
}
