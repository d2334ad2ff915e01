/*
 * Live result of the request that starts a customs procedure. When the live data becomes active,
 * it dispatches a CreateCustomsProcedureRequest on the HTTP channel of the shared web-service
 * client. The request is built from the base URL, the payload, the URL parameters and this live
 * data, whose value type is the request's result.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.CreateCustomsProcedureRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.CreateCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateCustomsProcedureResultBody

class CreateCustomsProcedureLiveData(
        private val payload: CreateCustomsProcedurePayload,
        private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<CreateCustomsProcedureResultBody>>() {

    /**
     * LiveData calls onActive again after each inactive-to-active change, so each such change
     * sends the request again.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                CreateCustomsProcedureRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, urlParams, this
                )
        )
    }
}
