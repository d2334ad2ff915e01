/*
 * Binds a spacer row of the reclamation list by passing the row's space size to the space view as
 * a new configuration.
 */
package sentshipment.reclamation

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import sentshipment.reclamation.ReclamationAdapter.ReclamationRow
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SpaceRowHolder(
  binding: SpaceBinding,
  eventHandler: ConfigurableView,
) : BaseViewHolder<SpaceBinding, ConfigurableView, ReclamationRow.SpaceRow>(binding, eventHandler) {

  /**
   * Only the row's size is used.
   */
  override fun bind(data: ReclamationRow.SpaceRow) {
    binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(data.spaceSize))
  }
}
