/*
 * Runs one HTTP call as LiveData; on activation, the path data and payload are passed with the
 * client's base URL into a request sent on the HTTP channel, with this LiveData handed to it.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.ValidateReclamationRequest
import sk.rentano.slovenskaposta.data.pathData.ValidateReclamationPathData
import sk.rentano.slovenskaposta.data.payloads.ValidateReclamationPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody

/**
 * Path data comes before the payload both here and in the request's arguments, the reverse of
 * DeleteContactLiveData, so callers passing them by position must follow this order.
 */
class ValidateReclamationLiveData(
        private val pathData: ValidateReclamationPathData,
        private val payload: ValidateReclamationPayload
) : MutableLiveData<NetworkResourceResult<ValidateReclamationResultBody>>() {

    /**
     * Fires on every change from zero to one active observers, so each such change sends a fresh
     * request.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                ValidateReclamationRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        pathData, payload, this
                )
        )
    }
}
