package evvalix.reclamation

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixReclamationItemBinding
import evvalix.reclamation.ReclamationAdapter.ReclamationRow
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixReclamationItemView

class ReclamationItemHolder(
  binding: EvvaLixReclamationItemBinding,
  eventHandler: ConfigurableView,
) : BaseViewHolder<EvvaLixReclamationItemBinding, ConfigurableView, ReclamationRow.ClaimRow>(binding, eventHandler) {

  override fun bind(data: ReclamationRow.ClaimRow) {
    // A fresh configuration is built from this row's claim on each bind, as the holder may be
    // reused for other rows.
    binding.itemView.setConfiguration(EvvaLixReclamationItemView.EvvaLixReclamationItemConfiguration(data.claim))
  }
}
