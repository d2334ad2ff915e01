package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetIxlaZaRequest
import sk.rentano.slovenskaposta.data.payloads.GetIxlaZaPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetIxlaZaResultBody

/**
 * Like DeleteShipmentLiveData, it carries a HashMap of string pairs that goes to the request next
 * to the payload.
 */
class GetIxlaZaLiveData(
    private val payload: GetIxlaZaPayload,
    private val map: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<GetIxlaZaResultBody>>() {

    /**
     * A new request goes out whenever observers come back after all of them had become inactive.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetIxlaZaRequest(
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
