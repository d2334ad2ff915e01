/*
 * Wraps one HTTP call in LiveData: the payload and the path data are held until an observer
 * becomes active, then passed with the client's base URL into a request sent over HTTP.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.DeleteContactRequest
import sk.rentano.slovenskaposta.data.pathData.DeleteContactPathData
import sk.rentano.slovenskaposta.data.payloads.DeleteContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteContactResultBody

/**
 * Arguments go into the request in the order payload, then path data, matching this constructor;
 * ValidateReclamationLiveData takes its two the other way round.
 */
class DeleteContactLiveData(
        private val payload: DeleteContactPayload,
        private val pathData: DeleteContactPathData
) : MutableLiveData<NetworkResourceResult<DeleteContactResultBody>>() {

    /**
     * Runs on each change from zero to one active observers, so the call is sent again on every
     * such change.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                DeleteContactRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, pathData, this
                )
        )
    }
}
