/*
 * Fetches the contact list when observed by dispatching a GetContactsRequest, built from the
 * payload and queryData, on the client's HTTP channel with this LiveData attached.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetContactsRequest
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.queryData.GetContactsQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody

/**
 * Payload and queryData are fixed at construction; to send other query values, create another
 * instance.
 */
class GetContactsLiveData(
    private val payload: GetContactsPayload,
    private val queryData: GetContactsQueryData
) : MutableLiveData<NetworkResourceResult<GetContactsResultBody>>() {

    /**
     * Called each time active observers go from none to one, so every such transition sends a
     * fresh request.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetContactsRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    queryData,
                    this
                )
            )
    }
}
