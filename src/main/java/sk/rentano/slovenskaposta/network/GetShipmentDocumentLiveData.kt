/*
 * Wraps a shipment document request in LiveData. onActive passes the payload, path data and query
 * data to the request in that order, along with the base URL and this LiveData.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetShipmentDocumentRequest
import sk.rentano.slovenskaposta.data.pathData.GetShipmentDocumentPathData
import sk.rentano.slovenskaposta.data.payloads.GetShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.queryData.GetShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentDocumentResultBody

class GetShipmentDocumentLiveData internal constructor(
    private val payload: GetShipmentDocumentPayload,
    private val pathData: GetShipmentDocumentPathData,
    private val queryData: GetShipmentDocumentQueryData
) : MutableLiveData<NetworkResourceResult<GetShipmentDocumentResultBody>>() {
    /**
     * Dispatch happens on each activation, so an observer that stops and later resumes observing
     * triggers another request with the same stored inputs.
     */
    override fun onActive() {
        PostaWebServiceClient.instanceOf().dispatchTo(
            PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
            GetShipmentDocumentRequest(
                PostaWebServiceClient.instanceOf().baseUrl, payload, pathData, queryData, this
            )
        )
    }
}
