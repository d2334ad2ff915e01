/*
 * Requests a shipment document when observed, combining the payload, pathData and queryData into a
 * GetEphShipmentDocumentRequest that is dispatched on the client's HTTP channel with this LiveData
 * attached.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetEphShipmentDocumentRequest
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentDocumentPathData
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentDocumentResultBody

/**
 * All three inputs are read-only and set at construction, so changing the document asked for means
 * creating a new instance.
 */
class GetEphShipmentDocumentLiveData(
    private val payload: GetEphShipmentDocumentPayload,
    private val pathData: GetEphShipmentDocumentPathData,
    private val queryData: GetEphShipmentDocumentQueryData
) : MutableLiveData<NetworkResourceResult<GetEphShipmentDocumentResultBody>>() {

    /**
     * LiveData calls this whenever the active observer count rises from zero to one; each such
     * call sends a new request with the same three inputs.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetEphShipmentDocumentRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    pathData,
                    queryData,
                    this
                )
            )
    }
}
