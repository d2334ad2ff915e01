package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetTorvaRexRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.GetTorvaRexPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetTorvaRexResultBody

/**
 * Shipment change call. The HashMap is held by reference and handed to the request as is, so the
 * caller must not reuse it for a different shipment.
 */
class GetTorvaRexLiveData internal constructor(
    private val payload: GetTorvaRexPayload,
    private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<GetTorvaRexResultBody>>() {
    /**
     * Every activation sends the change request again with the same payload and parameters, using
     * the base URL read at that time.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetTorvaRexRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, urlParams, this
            )
        )
    }
}
