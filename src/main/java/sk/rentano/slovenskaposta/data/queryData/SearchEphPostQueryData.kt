package sk.rentano.slovenskaposta.data.queryData

import java.io.Serializable

/**
 * Query parameters for searching the EPH post list.
 *
 * @property search search phrase.
 * @property scope selected search scope.
 */
data class SearchEphPostQueryData(
    val search: String,
    val scope: Scope
) : Serializable
