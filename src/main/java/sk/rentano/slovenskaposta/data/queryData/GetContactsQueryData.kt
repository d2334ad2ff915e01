package sk.rentano.slovenskaposta.data.queryData

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.ContactKind

/**
 * Query parameters for fetching a page of contacts.
 */
data class GetContactsQueryData(
    /** Kind of the contacts to load. */
    val kind: ContactKind,
    /** Optional free-text filter. `null` means do not filter. */
    val search: String?,
    /** Row offset the page starts at. */
    val offset: Long,
    /** Maximum number of items to return. */
    val limit: Int
) : Serializable
