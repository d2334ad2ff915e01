/*
 * Runs one HTTP call for this result type as LiveData, sending a request built from the payload,
 * the URL parameters and the client's base URL once an observer becomes active.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.AddParcelChangeRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody

/**
 * The map is stored as given, not copied, so entries the caller changes before activation are the
 * ones the request is built with.
 */
class AddParcelChangeLiveData(
        private val payload: AddParcelChangePayload,
        private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<AddParcelChangeResultBody>>() {

    /**
     * Fires on every change from zero to one active observers, so re-activation sends the request
     * again.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                AddParcelChangeRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, urlParams, this
                )
        )
    }
}
