package app.postoffice.ui

import app.base.BaseViewHolder
import app.ui.binding.ReceptionSlotsBinding
import sk.rentano.slovenskaposta.widgets.post.receptionSlots.ReceptionSlotsView

class ReceptionSlotsViewHolder(binding: ReceptionSlotsBinding, handler: PostOfficeDetailHandler) :
    BaseViewHolder<ReceptionSlotsBinding, PostOfficeDetailHandler, PostOfficeDetailAdapter.DetailRow.ReceptionSlotsRow>(
        binding, handler
    ) {
    override fun bind(item: PostOfficeDetailAdapter.DetailRow.ReceptionSlotsRow) {
        // Each bind creates a new callback. Its class body is empty and it gets no handler, so
        // slot events only reach the interface defaults.
        val listener = ReceptionSlotsCallback()
        binding.slotsView.configuration = ReceptionSlotsView.ReceptionSlotsConfiguration(item.bBoxSlotsResultBody, listener)
    }

    class ReceptionSlotsCallback : ReceptionSlotsView.ReceptionSlotsListener
}
