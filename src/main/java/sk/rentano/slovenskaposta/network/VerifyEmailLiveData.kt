/*
 * Exposes one HTTP call as LiveData; the payload and URL parameters are held until an observer
 * becomes active, then combined with the client's base URL into a request dispatched on the HTTP
 * channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.VerifyEmailRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.VerifyEmailPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.VerifyEmailResultBody

/**
 * The map is kept by reference, so its entries are read when onActive builds the request, not when
 * this object is created.
 */
class VerifyEmailLiveData(
        private val payload: VerifyEmailPayload,
        private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<VerifyEmailResultBody>>() {

    /**
     * Each change from zero to one active observers triggers this, so the call is sent again after
     * every re-activation.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                VerifyEmailRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, urlParams, this
                )
        )
    }
}
