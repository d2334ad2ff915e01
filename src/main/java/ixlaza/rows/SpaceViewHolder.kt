package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceViewHolder(
    binding: SpaceBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<SpaceBinding, IxlaZaHandler, IxlaZaRow.SpaceRow>(binding, handler) {

    /**
     * Only the gap size varies between space rows, and no handler callback is wired.
     */
    override fun bind(item: IxlaZaRow.SpaceRow) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
