/*
 * Receives the option chosen in a filter's radio-button list.
 */
package filters

import sk.rentano.slovenskaposta.data.models.FilterItem

interface RadioButtonActions {
    fun onSelected(filterItem: FilterItem)
}
