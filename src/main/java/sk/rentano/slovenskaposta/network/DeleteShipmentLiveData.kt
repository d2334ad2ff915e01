/*
 * Sends a shipment deletion once this LiveData is observed: onActive builds a
 * DeleteShipmentRequest from the payload and the string map and dispatches it on the client's HTTP
 * channel, passing this LiveData as the request's last argument.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.DeleteShipmentRequest
import sk.rentano.slovenskaposta.data.payloads.DeleteShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteShipmentResultBody

class DeleteShipmentLiveData(
    private val payload: DeleteShipmentPayload,
    private val map: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<DeleteShipmentResultBody>>() {

    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                DeleteShipmentRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    map,
                    this
                )
            )
    }
}
