/*
 * Holds the Services value given to the services screen as a Serializable navigation argument.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.services

import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Services

data class ServicesFragmentArguments(
	val services: Services
): Serializable
