/*
 * Fetches one shipment record when observed: onActive passes the base URL, payload, pathData and
 * this LiveData to a GetEphShipmentRequest and dispatches it on the HTTP channel.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData
import app.network.requests.GetEphShipmentRequest
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPathData
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentResultBody

/**
 * Payload and pathData are fixed vals, so every activation of one instance targets the same
 * request inputs.
 */
class GetEphShipmentLiveData(
    private val payload: GetEphShipmentPayload,
    private val pathData: GetEphShipmentPathData
) : MutableLiveData<NetworkResourceResult<GetEphShipmentResultBody>>() {

    /**
     * Runs again after observers leave and return, so the request is sent once per activation, not
     * once per instance.
     */
    override fun onActive() {
        PostaWebServiceClient
            .instanceOf()
            .dispatchTo(
                PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId,
                GetEphShipmentRequest(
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
