package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.SubmitIxlaZaRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.SubmitIxlaZaPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SubmitIxlaZaResultBody

/**
 * Customs procedure submit. urlParams is the caller's map held by reference, so changes made to it
 * after construction affect later dispatches.
 */
class SubmitIxlaZaLiveData internal constructor(
    private val payload: SubmitIxlaZaPayload,
    private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<SubmitIxlaZaResultBody>>() {
    /**
     * Every activation builds and dispatches a new submit request, with the base URL taken from
     * the client instance at that moment.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            SubmitIxlaZaRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, urlParams, this
            )
        )
    }
}
