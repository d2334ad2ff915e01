package sk.rentano.slovenskaposta.data.queryData

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.DocumentType

/**
 * Query parameters for fetching a tracked shipment's document.
 */
data class GetShipmentDocumentQueryData(
    /** Kind of the document to load. */
    val type: DocumentType
) : Serializable
