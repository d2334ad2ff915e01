/*
 * Callback that receives one selected AddressResultBody from its caller.
 */
package app.addresses

import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody

interface AddressHandler {
    fun onAddressSelected(address: AddressResultBody)
}
