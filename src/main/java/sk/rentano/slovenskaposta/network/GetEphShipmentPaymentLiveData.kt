/*
 * Requests payment data for a shipment when observed, dispatching a GetEphShipmentPaymentRequest
 * built from the payload and pathData on the client's HTTP channel with this LiveData attached.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetEphShipmentPaymentRequest
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPaymentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentPaymentResultBody

/**
 * Inputs are fixed at construction; a different pathData requires a new instance.
 */
class GetEphShipmentPaymentLiveData(
    private val payload: GetEphShipmentPaymentPayload,
    private val pathData: GetEphShipmentPaymentPathData
) : MutableLiveData<NetworkResourceResult<GetEphShipmentPaymentResultBody>>() {

    /**
     * Each change from zero to one active observers dispatches a fresh request, and the base URL
     * is read from the client at that moment rather than stored here.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetEphShipmentPaymentRequest(
                    PostaWebServiceClient
                        .instanceOf()
                        .baseUrl,
                    payload,
                    pathData,
                    this
                )
            )
    }
}
