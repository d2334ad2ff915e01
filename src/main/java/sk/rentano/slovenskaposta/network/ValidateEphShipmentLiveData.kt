/*
 * Puts one HTTP call behind LiveData: nothing goes out until an observer becomes active, and then
 * a request built from the payload and the client's base URL is dispatched over HTTP.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.ValidateEphShipmentRequest
import sk.rentano.slovenskaposta.data.payloads.ValidateEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody

class ValidateEphShipmentLiveData(
        private val payload: ValidateEphShipmentPayload
) : MutableLiveData<NetworkResourceResult<ValidateEphShipmentResultBody>>() {

    /**
     * LiveData invokes this on each change from zero to one active observers, so a request is
     * built and sent on every such change, not only the first.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                ValidateEphShipmentRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
