/*
 * Serializable wrapper carrying a list of filter groups as one value.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class Filters(val filters: List<Filter>) : Serializable
