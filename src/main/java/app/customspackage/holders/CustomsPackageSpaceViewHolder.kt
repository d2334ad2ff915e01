/*
 * Holder that sizes a spacer row: each bind sets the space view's configuration from the row's
 * SpaceSize, and the handler is not used here.
 */
package app.customspackage.holders

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import app.customspackage.holders.CustomsPackageAdapter.CustomsPackageRow.SpaceRow
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

/**
 * Binds a package SpaceRow; its only data is the space size.
 */
class CustomsPackageSpaceViewHolder(
	binding: SpaceBinding,
	handler: CustomsPackageHandler
) : BaseViewHolder<SpaceBinding, CustomsPackageHandler, SpaceRow>(binding, handler) {

	override fun bind(item: SpaceRow) {
		binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
	}

}
