/*
 * Serializable dashboard content: blocks plus block shipments, both lists empty by default.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.BlockModel

data class Dashboard(
    val blocks: List<BlockModel> = listOf(),
    val dashboardBlockShipments: List<DashboardBlockShipment> = listOf()
) : Serializable
