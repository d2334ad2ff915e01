/*
 * Wraps an address list; it implements Serializable instead of extending BaseResultBody.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class GetAddressesResultBody(
    val addresses: List<AddressResultBody>
): Serializable
