/*
 * Sends a contact update when this LiveData gains an active observer. The request is built from
 * the payload, the path data and the client's base URL, then dispatched over HTTP.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.UpdateContactRequest
import sk.rentano.slovenskaposta.data.pathData.UpdateContactPathData
import sk.rentano.slovenskaposta.data.payloads.UpdateContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.UpdateContactResultBody

class UpdateContactLiveData internal constructor(
    private val payload: UpdateContactPayload,
    private val pathData: UpdateContactPathData
) : MutableLiveData<NetworkResourceResult<UpdateContactResultBody>>() {
    /**
     * Each reactivation sends the update again. Here the payload precedes the path data, unlike
     * the reclamation and payment-start classes.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            UpdateContactRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, pathData, this
            )
        )
    }
}
