/*
 * Wraps one HTTP call in LiveData: when an observer becomes active, a request made from the
 * payload, the URL parameter map and the client's base URL is sent over HTTP.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.VerifyCodeRequest
import java.util.HashMap
import sk.rentano.slovenskaposta.data.payloads.VerifyCodePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.VerifyCodeResultBody

/**
 * Both values are stored as passed; the map is not copied, so edits to it before activation reach
 * the request.
 */
class VerifyCodeLiveData(
        private val payload: VerifyCodePayload,
        private val urlParams: HashMap<String, String>
) : MutableLiveData<NetworkResourceResult<VerifyCodeResultBody>>() {

    /**
     * Called on every change from zero to one active observers, so the request is rebuilt and
     * resent each time.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                VerifyCodeRequest(
                        PostaWebServiceClient.instanceOf().baseUrl,
                        payload, urlParams, this
                )
        )
    }
}
