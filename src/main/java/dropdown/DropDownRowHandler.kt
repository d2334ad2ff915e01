/*
 * Callbacks a screen implements to receive a clicked drop-down suggestion; each of the three view
 * holders calls one of them.
 */
package dropdown

import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody

interface DropDownRowHandler {
    fun onContactClicked(contact: ContactResultBody)

    fun onAddressClicked(address: AddressResultBody)

    fun onEphPostClicked(ephPost: EphPostResultBody)
}
