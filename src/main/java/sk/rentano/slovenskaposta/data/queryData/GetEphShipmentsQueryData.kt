package sk.rentano.slovenskaposta.data.queryData

import java.io.Serializable

import sk.rentano.slovenskaposta.data.models.FilterItemEnum

/**
 * Query parameters for fetching a slice of the list of EPH shipments.
 */
data class GetEphShipmentsQueryData(
    /** Shipment state used to filter the list. `null` means do not filter. */
    val state: FilterItemEnum?,
    /** Optional free-text filter. `null` means do not filter. */
    val search: String?,
    /** Row offset the data slice starts at. */
    val offset: Long,
    /** Maximum number of items to return. */
    val limit: Int
) : Serializable
