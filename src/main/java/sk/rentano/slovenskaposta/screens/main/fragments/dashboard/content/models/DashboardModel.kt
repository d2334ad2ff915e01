/*
 * Immutable, Serializable pairing of dashboard blocks and shipment entries, in which both lists
 * are required and non-null, unlike the mutable content model.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.dashboard.content.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.DashboardBlockShipment
import sk.rentano.slovenskaposta.data.resultBodies.BlockModel

data class DashboardModel (
    val blocks: List<BlockModel>,
    val dashboardShipments: List<DashboardBlockShipment>
)  : Serializable
