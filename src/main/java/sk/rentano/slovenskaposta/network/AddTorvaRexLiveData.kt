package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.AddTorvaRexRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.AddTorvaRexPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddTorvaRexResultBody

/**
 * urlParams is handed over after the payload on every dispatch; the posted result body may be
 * null.
 */
class AddTorvaRexLiveData(
        private val payload: AddTorvaRexPayload,
        private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<AddTorvaRexResultBody>>() {

    /**
     * Fires whenever active observers go from none to one, so each reactivation sends the change
     * request again.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                AddTorvaRexRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, urlParams, this
                )
        )
    }
}
