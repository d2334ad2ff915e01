/*
 * Wraps the dashboard's block list in a serializable model.
 */
package sk.rentano.slovenskaposta.database.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.BlockModel
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody

class DashboardModel(
    val id: Int = 0,
    val blocks: List<BlockModel>,
) : Serializable {
    /**
     * Only the blocks are taken from the result body, so id keeps its default of 0.
     */
    constructor(dashboardResultBody: GetDashboardResultBody) : this(
        blocks = dashboardResultBody.blocks
    )
}
