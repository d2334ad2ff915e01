package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.CreateIxlaZaRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.CreateIxlaZaPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateIxlaZaResultBody

/**
 * urlParams is handed over after the payload on every dispatch; the posted result body may be
 * null.
 */
class CreateIxlaZaLiveData(
        private val payload: CreateIxlaZaPayload,
        private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<CreateIxlaZaResultBody>>() {

    /**
     * Fires whenever active observers go from none to one, so each reactivation sends the customs
     * request again.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                CreateIxlaZaRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, urlParams, this
                )
        )
    }
}
