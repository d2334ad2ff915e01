/*
 * Wraps one HTTP call in LiveData: nothing is sent at construction, and only when an observer
 * becomes active is a request built from the payload and base URL and dispatched on the HTTP
 * channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.AddShipmentRequest
import sk.rentano.slovenskaposta.data.payloads.AddShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddShipmentResultBody

class AddShipmentLiveData(
        private val payload: AddShipmentPayload
) : MutableLiveData<NetworkResourceResult<AddShipmentResultBody>>() {

    /**
     * Called by LiveData on each change from no active observers to one, so every re-activation
     * sends another request.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                AddShipmentRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, this
                )
        )
    }
}
