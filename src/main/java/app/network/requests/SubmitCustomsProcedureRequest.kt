/*
 * Builds the multipart POST that submits a shipment's customs procedure request and reports the
 * answer through a LiveData. createRequest puts the payload's data as JSON in a text part and
 * turns each non-empty document list, mandates, invoices, payments and affidavits, into file parts
 * under its own key. The URL takes shipmentId and requestId from urlParams. The inner callback
 * posts a parsed result body, a 304 code or the error code.
 */
package app.network.requests

import java.net.HttpURLConnection
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import app.network.api.ApiRequest
import app.network.volley.VolleyCallback
import request.MultipartRequest
import request.MultipartRequest.FilePart
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody
import sk.rentano.slovenskaposta.helpers.toJson
import sk.rentano.slovenskaposta.network.communication_methods.CommunicationMethod
import util.toBytes

class SubmitCustomsProcedureRequest(
    private val serverUrl: String,
    private val requestBody: SubmitCustomsProcedurePayload,
    private val urlParams: HashMap<String, String>,
    private val resultLiveData: MutableLiveData<NetworkResourceResult<SubmitCustomsProcedureResultBody>>
) :
    ApiRequest() {

    /**
     * Runs when prepare() is called, so every attached file is read into memory here; with
     * serverUrl "base/" the URL is "base/tracking/parcels/{shipmentId}/eck/{requestId}/submit",
     * with no separator added after serverUrl.
     */
    override fun createRequest(): MultipartRequest {
        // Build the Multipart Request
        val multipartParams = mutableMapOf<String, String>()
        // The whole data object travels as one JSON string in the text part named data.
        multipartParams["data"] = requestBody.data.toJson()

        // Maps a part name to all the files sent under it.
        val filesParams = mutableMapOf<String, List<FilePart>>()
        // An empty list adds no key, so the map then has no mandate entry at all.
        if (requestBody.mandates.isNotEmpty()) {
            val fileParts = mutableListOf<FilePart>()
            // Each file becomes one FilePart with its name, its bytes from toBytes and its MIME
            // type; two mandates give a list of two parts under the single key.
            requestBody.mandates.forEach {
                fileParts.add(
                    FilePart(
                        it.fileName,
                        it.file.toBytes(),
                        it.mimeType
                    )
                )
            }
            filesParams["mandate"] = fileParts
        }
        // Invoices, payments and affidavits follow the mandate pattern, each under its own
        // singular key.
        if (requestBody.invoices.isNotEmpty()) {
            val fileParts = mutableListOf<FilePart>()
            requestBody.invoices.forEach {
                fileParts.add(
                    FilePart(
                        it.fileName,
                        it.file.toBytes(),
                        it.mimeType
                    )
                )
            }
            filesParams["invoice"] = fileParts
        }
        // Payments go under the key payment.
        if (requestBody.payments.isNotEmpty()) {
            val fileParts = mutableListOf<FilePart>()
            requestBody.payments.forEach {
                fileParts.add(
                    FilePart(
                        it.fileName,
                        it.file.toBytes(),
                        it.mimeType
                    )
                )
            }
            filesParams["payment"] = fileParts
        }
        // Affidavits go under the key affidavit.
        if (requestBody.affidavits.isNotEmpty()) {
            val fileParts = mutableListOf<FilePart>()
            requestBody.affidavits.forEach {
                fileParts.add(
                    FilePart(
                        it.fileName,
                        it.file.toBytes(),
                        it.mimeType
                    )
                )
            }
            filesParams["affidavit"] = fileParts
        }

        // Build the request
        return MultipartRequest(
            CommunicationMethod.POST.httpMethod,
            "${serverUrl}tracking/parcels/${urlParams["shipmentId"]}/eck/${urlParams["requestId"]}/submit",
            SubmitCustomsProcedureCallback(),
            multipartParams,
            filesParams
        )
    }

    /**
     * Maps the Volley outcome onto resultLiveData; each of the three branches posts one
     * NetworkResourceResult.
     */
    private inner class SubmitCustomsProcedureCallback :
        VolleyCallback<JSONObject, SubmitCustomsProcedureResultBody>() {

        /**
         * The JSON object is serialized back to text and parsed by VolleyCallback's parseJson into
         * SubmitCustomsProcedureResultBody before it is posted.
         */
        override fun onSuccess(responseBodyObject: JSONObject) {
            // Read the response as JSON
            val responseJson = responseBodyObject.toString()
            // Parse the response to the result body
            val responseBodyData = parseJson(responseJson, SubmitCustomsProcedureResultBody::class.java)
            // Update the live data with the result
            resultLiveData.postValue(NetworkResourceResult(responseBodyData))
        }

        /**
         * A 304 answer is posted as a result holding only HTTP_NOT_MODIFIED, with no body.
         */
        override fun onNotModified() = resultLiveData.postValue(NetworkResourceResult(HttpURLConnection.HTTP_NOT_MODIFIED))

        /**
         * errorMessage is not used; only the code reaches the observers.
         */
        override fun onError(responseCode: Int, errorMessage: String) {
            // Update the live data with the error code
            resultLiveData.postValue(NetworkResourceResult(responseCode))
        }
    }
}
