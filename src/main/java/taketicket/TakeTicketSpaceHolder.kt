/*
 * Binds a take-ticket space row the same way as the settings list, turning the row's SpaceSize
 * into the space view's configuration.
 */
package taketicket

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView
import taketicket.TakeTicketAdapter.TakeTicketRow.SpaceRow

class TakeTicketSpaceHolder(binding: SpaceBinding, handler: TakeTicketHandler) :
    BaseViewHolder<SpaceBinding, TakeTicketHandler, SpaceRow>(binding, handler) {
    override fun bind(item: SpaceRow) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
