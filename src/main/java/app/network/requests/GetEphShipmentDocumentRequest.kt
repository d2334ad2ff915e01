/*
 * Builds a GET request for one shipment's document and reports the outcome through a LiveData. The
 * URL is composed from path and query data. createRequest produces the EtagJsonRequest with a
 * handler that posts exactly one NetworkResourceResult per callback: the HTTP status on error, 304
 * when not modified, or the parsed body on success.
 */
package app.network.requests

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import java.net.HttpURLConnection
import org.json.JSONObject
import request.EtagJsonRequest
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentDocumentPathData
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentDocumentResultBody
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod

class GetEphShipmentDocumentRequest(
    private val baseUrl: String,
    private val payload: GetEphShipmentDocumentPayload,
    private val pathData: GetEphShipmentDocumentPathData,
    private val queryData: GetEphShipmentDocumentQueryData,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<GetEphShipmentDocumentResultBody>>
) : ApiRequest() {

    override fun createRequest(): EtagJsonRequest {
        // baseUrl is joined without a separator, so it must end with a slash. The type parameter
        // is always present, so the optional parameters below can follow it with an ampersand.
        var url = "${baseUrl}eph/parcels/${pathData.shipmentId}/document?type=${queryData.type.jsonName}"
        // Each optional part is added only when non-null. With format F and position 3 set, the
        // URL ends in ?type=T&format=F&position=3; with neither set, it ends right after type.
        queryData.format?.let {
            url += "&format=${it.jsonName}"
        }
        queryData.position?.let {
            url += "&position=$it"
        }
        return EtagJsonRequest(
            CommunicationMethod.GET.httpMethod,
            url,
            payload.toJson(),
            DocumentResponseHandler()
        )
    }

    private inner class DocumentResponseHandler : VolleyCallback<JSONObject, GetEphShipmentDocumentResultBody>() {
        override fun onError(statusCode: Int, errorMessage: String) {
            resultLiveData.postValue(NetworkResourceResult(code = statusCode))
        }

        override fun onNotModified() {
            resultLiveData.postValue(NetworkResourceResult(code = HttpURLConnection.HTTP_NOT_MODIFIED))
        }

        override fun onSuccess(responseBodyObject: JSONObject) {
            val result = parseJson(responseBodyObject.toString(), GetEphShipmentDocumentResultBody::class.java)
            resultLiveData.postValue(NetworkResourceResult(data = result))
        }
    }
}
