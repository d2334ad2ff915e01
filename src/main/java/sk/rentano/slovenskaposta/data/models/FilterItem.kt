/*
 * Serializable, mutable on/off state for one filter item option.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class FilterItem(
    val filterItemEnum: FilterItemEnum,
    var isActive: Boolean
) : Serializable
