/*
 * Exposes the customs procedure fetch as LiveData. Each time it gains an active observer, it sends
 * a GetCustomsProcedureRequest over the HTTP channel of the shared PostaWebServiceClient, passing
 * the base URL, the payload, the map and this LiveData itself.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetCustomsProcedureRequest
import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody

class GetCustomsProcedureLiveData(
    private val payload: GetCustomsProcedurePayload,
    private val map: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<GetCustomsProcedureResultBody>>() {

    /**
     * onActive runs whenever the count of active observers goes from zero to one. An observer that
     * stops and later returns therefore triggers a fresh request instead of only getting the last
     * value.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetCustomsProcedureRequest(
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
