/*
 * Sends an EPH payment request over the HTTP channel when this LiveData becomes active. The
 * request is given the payload, the base URL and this object.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.SendEphPaymentRequest
import sk.rentano.slovenskaposta.data.payloads.SendEphPaymentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SendEphPaymentResultBody

class SendEphPaymentLiveData internal constructor(
    private val payload: SendEphPaymentPayload
) : MutableLiveData<NetworkResourceResult<SendEphPaymentResultBody>>() {
    /**
     * A payment sent here is sent again on every reactivation, since nothing records an earlier
     * dispatch.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            SendEphPaymentRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, this
            )
        )
    }
}
