/*
 * Starts an EPH payment through LiveData. onActive builds the start request from the path data,
 * the payload and the base URL, then dispatches it on the HTTP channel with this LiveData passed
 * along.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.StartEphPaymentRequest
import sk.rentano.slovenskaposta.data.pathData.StartEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.payloads.StartEphPaymentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.StartEphPaymentResultBody

class StartEphPaymentLiveData internal constructor(
    private val pathData: StartEphShipmentPaymentPathData,
    private val payload: StartEphPaymentPayload
) : MutableLiveData<NetworkResourceResult<StartEphPaymentResultBody>>() {
    /**
     * Every activation dispatches another start request with the same stored path data and
     * payload.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            StartEphPaymentRequest(
                PostaWebServiceClient.instanceOf().baseUrl, pathData, payload, this
            )
        )
    }
}
