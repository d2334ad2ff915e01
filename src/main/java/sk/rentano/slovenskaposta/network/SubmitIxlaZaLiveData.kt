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
) : MutableLiveData<NetworkResourceResult<out SubmitIxlaZaResultBody>>() {
    /**
     * Every activation builds and dispatches a new submit request, with the base URL taken from
     * the client instance at that moment.
     */
    override fun onActive() {
        val companion = PostaWebServiceClient.Companion
        PostaWebServiceClient.dispatchTo(
            PostaWebServiceClient.Companion.instanceOf(companion),
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            SubmitIxlaZaRequest(
                PostaWebServiceClient.getBaseUrl(
                    PostaWebServiceClient.Companion.instanceOf(companion)
                ), payload, urlParams, this
            )
        )
    }
}
