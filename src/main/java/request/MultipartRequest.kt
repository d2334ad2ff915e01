/*
 * Builds a multipart/form-data body by hand and sends it through Volley, giving the reply to the
 * callback as a JSONObject. getBody writes every text parameter first, then every file part, each
 * opened by a boundary line, and ends with the closing boundary. getBodyContentType announces that
 * same boundary. parseNetworkResponse passes the raw NetworkResponse through, then deliverResponse
 * decodes its bytes as text and hands them to the callback cast to a JSON listener, while errors
 * go to the same callback.
 */
package request

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import kotlin.math.min
import org.json.JSONObject
import app.requests.AccountTasks
import sk.rentano.slovenskaposta.helpers.RetryPolicyKt.createRetryPolicy
import sk.rentano.slovenskaposta.helpers.MapHelpersKt.newParamsMap
import sk.rentano.slovenskaposta.network.requests.enums.Header
import app.network.volley.VolleyCallback

/**
 * Request for sending and receiving Multipart data.
 */
class MultipartRequest(
    method: Int,
    multipartRequestUrl: String,
    private val responseHandler: VolleyCallback<*, *>,
    multipartRequestParameters: Map<String, String>,
    multipartRequestData: Map<String, List<FilePart>>
) : Request<NetworkResponse>(method, multipartRequestUrl, responseHandler) {

    init {
        retryPolicy = createRetryPolicy()
    }

    /** Holds the file name, the content and the content type of a file to upload */
    class FilePart(
        val fileName: String,
        val content: ByteArray,
        val type: String
    )

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    private val dashes = "--"
    private val crlf = "\r\n"
    /**
     * The time in milliseconds at construction, which is read by both the body delimiters and the
     * content-type header, so the two always agree.
     */
    private val boundary = System.currentTimeMillis()
    /**
     * The caller's map is used directly through a cast, so entries added to it before getBody runs
     * end up in the body.
     */
    private val parameters: MutableMap<String, String> = multipartRequestParameters as MutableMap<String, String>
    private val fileParts: MutableMap<String, List<FilePart>> = multipartRequestData as MutableMap<String, List<FilePart>>

    /**
     * Each file becomes one part: a boundary line, a disposition naming the field and file, an
     * optional Content-Type, a blank line, the raw bytes and a trailing CRLF.
     */
    private fun writeFileParts(dataOutputStream: DataOutputStream, fileParts: List<FilePart>, parameterName: String) {
        for (filePart in fileParts) {
            dataOutputStream.writeBytes(dashes + boundary + crlf)
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"; filename=\"" + filePart.fileName + "\"" + crlf)
            // A type that is empty after trimming spaces and control characters gets no
            // Content-Type line.
            if (filePart.type.trim { it <= ' ' }.isNotEmpty()) {
                dataOutputStream.writeBytes("Content-Type: " + filePart.type + crlf)
            }
            dataOutputStream.writeBytes(crlf)
            val byteArrayInputStream = ByteArrayInputStream(filePart.content)
            var bytesRead: Int
            // The buffer is the smaller of the content size and 5 MiB, so a 12 MiB file is copied
            // in reads of 5, 5 and 2 MiB. With empty content the buffer is zero-sized, the first
            // read returns 0 and no bytes are written.
            val maxBufferSize = 5120*1024
            val bytesAvailable = byteArrayInputStream.available()
            val bufferSize = min(bytesAvailable, maxBufferSize)
            val buffer = ByteArray(bufferSize)
            bytesRead = byteArrayInputStream.read(buffer, 0, bufferSize)
            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bytesRead)
                bytesRead = byteArrayInputStream.read(buffer, 0, bufferSize)
            }
            dataOutputStream.writeBytes(crlf)
        }
    }

    /**
     * Text values are also sent as parts with filename "blob" and no Content-Type, and each value
     * is encoded in the given charset and followed by CRLF.
     */
    @Throws(IOException::class)
    private fun writeTextPart(dataOutputStream: DataOutputStream, parameterName: String, parameterValue: String, charset: String) {
        dataOutputStream.writeBytes(dashes + boundary + crlf)
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"$parameterName\"; filename=\"blob\"$crlf")
        dataOutputStream.writeBytes(crlf)
        val bytes = (parameterValue.plus(crlf)).toByteArray(Charset.forName(charset))
        dataOutputStream.write(bytes, 0, bytes.size)
    }

    private fun writeFileMap(dataOutputStream: DataOutputStream, fileMap: Map<String, List<FilePart>>) {
        for ((key, value) in fileMap) {
            writeFileParts(dataOutputStream, value, key)
        }
    }

    /**
     * Writes one text part per entry in the map's iteration order and rethrows an
     * UnsupportedEncodingException as an unchecked exception naming the charset.
     */
    private fun writeParameters(dataOutputStream: DataOutputStream, parameter: Map<String, String>, charset: String) {
        try {
            for ((key, value) in parameter) {
                writeTextPart(dataOutputStream, key, value, charset)
            }
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Encoding not supported: $charset", e)
        }
    }

    override fun deliverError(error: VolleyError?) {
        responseHandler.onErrorResponse(error)
    }

    /**
     * An empty map is skipped, so with both maps empty the body is only the closing line. If
     * boundary were 42, the body would end with "--42--" followed by CRLF.
     */
    override fun getBody(): ByteArray {
        val bos = ByteArrayOutputStream()
        val dos = DataOutputStream(bos)
        if (parameters.isNotEmpty()) {
            writeParameters(dos, parameters, "UTF-8")
        }
        if (fileParts.isNotEmpty()) {
            writeFileMap(dos, fileParts)
        }
        dos.writeBytes(dashes + boundary + dashes + crlf)
        return bos.toByteArray()
    }

    override fun getBodyContentType(): String {
        return "multipart/form-data;boundary=" + boundary
    }

    /**
     * Uses the same API-key and features header rules as the JSON request, and the content type
     * comes from getBodyContentType.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = newParamsMap()

        AccountTasks.currentUser()?.apiKey?.let { headers[Header.X_API_KEY.jsonName] = it }
        headers[Header.X_API_FEATURES.jsonName] = "1"

        return headers
    }

    /**
     * A null response delivers nothing, and a body that is not a JSON object makes the JSONObject
     * constructor throw.
     */
    override fun deliverResponse(response: NetworkResponse?) {
        if (response != null) {
            val responseString = String(response.data, Charset.forName(paramsEncoding))
            (responseHandler as Response.Listener<JSONObject>).onResponse(JSONObject(responseString))
        }
    }

    /**
     * Returns the raw response with a cache entry parsed from its headers, and any exception while
     * doing so becomes a ParseError.
     */
    override fun parseNetworkResponse(response: NetworkResponse?): Response<NetworkResponse> {
        return try {
            Response.success(
                response,
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }
    }
}
