/*
 * Pairs a reclamation agenda with a shipment id and is Serializable, so it can travel inside a
 * navigation Bundle.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation

import java.io.Serializable

import sk.rentano.slovenskaposta.data.models.ReclamationAgenda

data class ReclamationFragmentArguments(val agenda: ReclamationAgenda, val ephShipmentId: String) :
    Serializable
