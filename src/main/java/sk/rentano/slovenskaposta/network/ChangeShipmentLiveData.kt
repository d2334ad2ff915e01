/*
 * Runs one HTTP call as LiveData; once an observer becomes active, a request is built from the
 * payload, the URL parameter map and the client's base URL and sent over HTTP.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.ChangeShipmentRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.ChangeShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeShipmentResultBody

/**
 * The payload and the map are both kept by reference and read only when the request is built in
 * onActive.
 */
class ChangeShipmentLiveData(
        private val payload: ChangeShipmentPayload,
        private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<ChangeShipmentResultBody>>() {

    /**
     * Repeats on every change from zero to one active observers, so the call can be sent more than
     * once.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                ChangeShipmentRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, urlParams, this
                )
        )
    }
}
