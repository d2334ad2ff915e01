package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import app.evvalix.EvvaLixDetailAdapter.EvvaLixDetailRow
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

/**
 * Binds a SpaceRow; the row's only data is its space size.
 */
class SpaceViewHolder(binding: SpaceBinding, handler: EvvaLixDetailHandler) :
	BaseViewHolder<SpaceBinding, EvvaLixDetailHandler, EvvaLixDetailRow.SpaceRow>(binding, handler) {

	override fun bind(item: EvvaLixDetailRow.SpaceRow) {
		binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
	}

}
