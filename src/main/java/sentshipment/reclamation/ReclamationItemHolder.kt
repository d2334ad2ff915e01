/*
 * Binds a claim row of the reclamation list to its item view by wrapping the row's claim in a new
 * configuration and handing it to the view.
 */
package sentshipment.reclamation

import app.base.BaseViewHolder
import app.ui.binding.SentShipmentReclamationItemBinding
import sentshipment.reclamation.ReclamationAdapter.ReclamationRow
import sk.rentano.slovenskaposta.widgets.shipments.sentShipment.SentShipmentReclamationItemView

class ReclamationItemHolder(
  binding: SentShipmentReclamationItemBinding,
  eventHandler: ConfigurableView,
) : BaseViewHolder<SentShipmentReclamationItemBinding, ConfigurableView, ReclamationRow.ClaimRow>(binding, eventHandler) {

  /**
   * Each bind builds a fresh configuration, so a recycled holder shows only its latest claim.
   */
  override fun bind(data: ReclamationRow.ClaimRow) {
    binding.itemView.setConfiguration(SentShipmentReclamationItemView.SentShipmentReclamationItemConfiguration(data.claim))
  }
}
