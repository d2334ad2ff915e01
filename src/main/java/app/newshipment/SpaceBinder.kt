/*
 * Sizes a spacer row from the row's space size. Unlike the other binders, it passes the
 * configuration through a setConfiguration call and gives the view no listener.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow
import app.ui.binding.SpaceBinding
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceBinder(binding: SpaceBinding, handler: NewShipmentHandler) :
        BaseViewHolder<SpaceBinding, NewShipmentHandler, SpaceRow>(binding, handler) {

    override fun bind(item: SpaceRow) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
