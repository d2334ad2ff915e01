/*
 * Works like the fetch variant but for submission: activating this LiveData dispatches a
 * SubmitCustomsProcedureRequest over the HTTP channel, built from the payload and URL parameters,
 * with the LiveData itself passed in.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.SubmitCustomsProcedureRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody

class SubmitCustomsProcedureLiveData internal constructor(
    private val payload: SubmitCustomsProcedurePayload,
    private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<SubmitCustomsProcedureResultBody>>() {
    /**
     * This fires on every change from no active observers to one, so observing again after all
     * observers stopped submits again.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            SubmitCustomsProcedureRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, urlParams, this
            )
        )
    }
}
