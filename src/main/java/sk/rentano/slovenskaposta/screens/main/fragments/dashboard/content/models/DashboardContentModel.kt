/*
 * Serializable, mutable holder for the dashboard's blocks and shipment entries.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.dashboard.content.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.DashboardBlockShipment
import sk.rentano.slovenskaposta.data.resultBodies.BlockModel

/**
 * Blocks default to null and must be null-checked, while shipments default to an empty list
 * instead.
 */
data class DashboardContentModel(var blocks: List<BlockModel>? = null,
                                 var dashboardBlockShipments: List<DashboardBlockShipment> = listOf()) : Serializable
