/*
 * Sends a reclamation for one parcel as a multipart PUT and reports the outcome through
 * resultLiveData. createRequest packs the payload's attributes into a JSON text field and its
 * attachments into file parts, then passes an inner callback to the MultipartRequest it returns.
 * The callback turns a parsed success body, a not-modified reply or an error code into a
 * NetworkResourceResult and posts it to the LiveData the caller supplied.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import request.MultipartRequest
import request.MultipartRequest.FilePart
import sk.rentano.slovenskaposta.data.pathData.SendReclamationPathData
import sk.rentano.slovenskaposta.data.payloads.SendReclamationPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SendReclamationResultBody
import sk.rentano.slovenskaposta.helpers.logSendReclamationError
import sk.rentano.slovenskaposta.helpers.toJson
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod
import util.toBytes

class SendReclamationRequest(
    private val serverUrl: String,
    val pathData: SendReclamationPathData,
    private val requestBody: SendReclamationPayload,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<SendReclamationResultBody>>
) :
    ApiRequest() {

    override fun createRequest(): MultipartRequest {
        // Build the Multipart Request
        val multipartParams = mutableMapOf<String, String>()
        // The attributes travel as one JSON string under the form field "data", not as separate
        // form fields.
        multipartParams["data"] = requestBody.attributes.toJson()

        val filesParams = mutableMapOf<String, List<FilePart>>()
        // With no attachments filesParams stays empty, so the request carries no "attachment" key
        // at all.
        if (requestBody.attachments.isNotEmpty()) {
            val fileParts = mutableListOf<FilePart>()
            // Every attachment goes through toBytes while the request is being built, and all
            // parts share the single "attachment" key in payload order.
            requestBody.attachments.forEach {
                fileParts.add(
                    FilePart(
                        it.fileName,
                        it.file.toBytes(),
                        it.mimeType
                    )
                )
            }
            filesParams["attachment"] = fileParts
        }

        // Build the request
        return MultipartRequest(
            CommunicationMethod.PUT.httpMethod,
            "${serverUrl}eph/parcels/${pathData.ephShipmentId}/claims",
            SendReclamationCallback(),
            multipartParams,
            filesParams
        )
    }

    private inner class SendReclamationCallback :
        VolleyCallback<JSONObject, SendReclamationResultBody>() {

        override fun onSuccess(responseBodyObject: JSONObject) {
            // Read the response as JSON
            val responseJson = responseBodyObject.toString()
            // Parse the response to the result body
            val responseBodyData = parseJson(responseJson, SendReclamationResultBody::class.java)
            // Update the live data with the result
            resultLiveData.postValue(NetworkResourceResult(responseBodyData))
        }

        override fun onNotModified() = resultLiveData.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))

        override fun onError(responseCode: Int, errorMessage: String) {
            // Only this request uses the error message: it is logged together with the shipment
            // id, while observers receive just the response code.
            logSendReclamationError(responseCode, errorMessage, pathData.ephShipmentId)
            // Update the live data with the error code
            resultLiveData.postValue(NetworkResourceResult(responseCode))
        }
    }
}
