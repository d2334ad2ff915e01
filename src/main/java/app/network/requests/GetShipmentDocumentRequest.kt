/*
 * Builds a GET request for one parcel's document and turns the outcome into a
 * NetworkResourceResult posted to the caller's LiveData. createRequest takes the shipment id from
 * the path data and the document type from the query data, and attaches
 * GetShipmentDocumentResponseHandler as the callback. The handler then posts one of three
 * outcomes: a parsed GetShipmentDocumentResultBody, the 304 status when the server reports no
 * change, or the status code of a failed call.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.payloads.GetShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.pathData.GetShipmentDocumentPathData
import sk.rentano.slovenskaposta.data.queryData.GetShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentDocumentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class GetShipmentDocumentRequest(
    private val serverUrl: String,
    private val requestBody: GetShipmentDocumentPayload,
    private val pathData: GetShipmentDocumentPathData,
    private val queryData: GetShipmentDocumentQueryData,
    private val networkResourceResult: MutableLiveData<NetworkResourceResult<GetShipmentDocumentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // serverUrl is joined with no separator, so it must end in a slash; with serverUrl "base/"
        // and shipmentId 42 the URL is "base/tracking/parcels/42/document?type=" followed by the
        // type's jsonName.
        val url = "${serverUrl}tracking/parcels/${pathData.shipmentId}/document" +
                "?type=${queryData.type.jsonName}"

        return EtagJsonRequest(
            CommunicationMethod.GET.httpMethod,
            url,
            requestBody.toJson(),
            GetShipmentDocumentResponseHandler()
        )
    }

    private inner class GetShipmentDocumentResponseHandler : VolleyCallback<JSONObject, GetShipmentDocumentResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), GetShipmentDocumentResultBody::class.java)
            // postValue can be called from the network callback thread; observers receive the
            // value later on the main thread.
            networkResourceResult.postValue(NetworkResourceResult(result))
        }

        override fun onNotModified() {
            // onNotModified has no status argument, so the 304 constant is supplied here to give
            // observers a status-only result in the same form as onError.
            networkResourceResult.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onError(statusCode: Int, errorMessage: String) {
            networkResourceResult.postValue(NetworkResourceResult(statusCode))
        }
    }
}
