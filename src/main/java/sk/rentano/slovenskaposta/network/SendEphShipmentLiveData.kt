/*
 * Wraps an EPH shipment send request in LiveData. Becoming active dispatches the request, built
 * from the payload and base URL, over the shared client's HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.SendEphShipmentRequest
import sk.rentano.slovenskaposta.data.payloads.SendEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SendEphShipmentResultBody

class SendEphShipmentLiveData internal constructor(
    private val payload: SendEphShipmentPayload
) : MutableLiveData<NetworkResourceResult<SendEphShipmentResultBody>>() {
    /**
     * LiveData triggers this whenever active observers go from zero to one, so a repeated
     * activation repeats the send.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            SendEphShipmentRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, this
            )
        )
    }
}
