/*
 * Serializable filter group holding its items and a mutable active flag.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class Filter(
    val filterEnum: FilterEnum,
    val filterItems: List<FilterItem>,
    var isActive: Boolean = false
) : Serializable {
    companion object {
        /**
         * Builds one inactive group per FilterEnum entry, each item starting with its enum's
         * default isActive.
         */
        fun allFilters(): List<Filter> = FilterEnum.entries.map { filterEnum ->
            Filter(
                filterEnum = filterEnum,
                filterItems = filterEnum.itemEnums.map { FilterItem(it, it.isActive) }
            )
        }
    }
}
