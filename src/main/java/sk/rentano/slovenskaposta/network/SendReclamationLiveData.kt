/*
 * Dispatches a reclamation request when observed. Path data comes before the payload, both in the
 * constructor and in the request call.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.SendReclamationRequest
import sk.rentano.slovenskaposta.data.pathData.SendReclamationPathData
import sk.rentano.slovenskaposta.data.payloads.SendReclamationPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SendReclamationResultBody

class SendReclamationLiveData internal constructor(
    private val pathData: SendReclamationPathData,
    private val payload: SendReclamationPayload
) : MutableLiveData<NetworkResourceResult<SendReclamationResultBody>>() {
    /**
     * Each activation dispatches a new request with the same stored path data and payload.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            SendReclamationRequest(
                PostaWebServiceClient.instanceOf().baseUrl, pathData, payload, this
            )
        )
    }
}
