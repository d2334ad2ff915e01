package sk.rentano.slovenskaposta.data.queryData

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentType

/**
 * Query parameters for fetching a single EPH shipment document.
 */
data class GetEphShipmentDocumentQueryData(
    /** Kind of the document to load. */
    val type: EphDocumentType,
    /** Desired document format, or `null`. */
    val format: EphDocumentFormat? = null,
    /** Document position, or `null`. */
    val position: Int? = null
) : Serializable
