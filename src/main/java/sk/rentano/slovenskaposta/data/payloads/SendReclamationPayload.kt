/*
 * Pairs the reclamation attributes with its document attachments, so both go out in one request
 * body.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

import sk.rentano.slovenskaposta.data.models.Document

data class SendReclamationPayload(
    @SerializedName("attributes") val attributes: ReclamationAttributes,
    @SerializedName("attachments") val attachments: List<Document>
) : BasePayload()
