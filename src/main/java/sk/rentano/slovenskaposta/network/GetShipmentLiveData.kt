/*
 * Issues a single shipment request when this LiveData becomes active. It combines the payload with
 * a URL parameter map and the client's base URL, and sends the request through the HTTP channel
 * id.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetShipmentRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.GetShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentResultBody

class GetShipmentLiveData internal constructor(
    private val payload: GetShipmentPayload,
    private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<GetShipmentResultBody>>() {
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetShipmentRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, urlParams, this
            )
        )
    }
}
