/*
 * Carries the product list, together with the properties and services shared by every product row,
 * into SelectKindFragment through a Bundle.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind

import java.io.Serializable

import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct

data class SelectKindFragmentArguments(
    val products: List<EphShipmentProduct>,
    val properties: Properties,
    val services: Services
) : Serializable
