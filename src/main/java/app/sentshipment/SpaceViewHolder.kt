/*
 * Sizes a spacer row from its SpaceRow and never calls the handler.
 */
package app.sentshipment

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import app.sentshipment.SentShipmentDetailAdapter.SentShipmentDetailRow
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

/**
 * Binds a SpaceRow; the row's only data is its space size.
 */
class SpaceViewHolder(binding: SpaceBinding, handler: SentShipmentDetailHandler) :
	BaseViewHolder<SpaceBinding, SentShipmentDetailHandler, SentShipmentDetailRow.SpaceRow>(binding, handler) {

	override fun bind(item: SentShipmentDetailRow.SpaceRow) {
		// A new configuration is built on each bind from the row bound now, so a reused holder
		// takes that row's size.
		binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
	}

}
