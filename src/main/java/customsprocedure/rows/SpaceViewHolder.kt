/*
 * Binds a customs procedure spacer row by handing its spaceSize, wrapped in a SpaceConfiguration,
 * to the space view; the handler goes to the base holder and is not called here.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceViewHolder(
    binding: SpaceBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<SpaceBinding, CustomsProcedureHandler, CustomsProcedureRow.SpaceRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.SpaceRow) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
