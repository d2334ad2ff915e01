package app.fensanex.holders

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import app.fensanex.holders.FensaNexAdapter.FensaNexRow.SpaceRow
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

/**
 * Binds a package SpaceRow; its only data is the space size.
 */
class FensaNexSpaceViewHolder(
	binding: SpaceBinding,
	handler: FensaNexHandler
) : BaseViewHolder<SpaceBinding, FensaNexHandler, SpaceRow>(binding, handler) {

	override fun bind(item: SpaceRow) {
		binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
	}

}
