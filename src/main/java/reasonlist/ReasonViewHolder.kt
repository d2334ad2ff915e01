/*
 * Binds an agenda row to its ReasonView and relays the view's selection to the adapter's
 * ReasonListener. The screen therefore learns of picks without knowing about the widget.
 */
package reasonlist

import app.base.BaseViewHolder
import app.ui.binding.ReasonItemBinding
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda
import sk.rentano.slovenskaposta.widgets.reclamation.ReasonView

class ReasonViewHolder(binding: ReasonItemBinding, handler: ReasonListener) :
    BaseViewHolder<ReasonItemBinding, ReasonListener, ReclamationAdapter.Row.AgendaRow>(binding, handler),
    ReasonView.ReasonListener {

    override fun bind(item: ReclamationAdapter.Row.AgendaRow) {
        binding.reasonView.configuration = ReasonView.ReasonConfiguration(item.agenda, this)
    }

    /**
     * ReasonView calls this through the configuration set in bind, and the agenda is forwarded
     * unchanged.
     */
    override fun onReasonSelected(agenda: ReclamationAgenda) {
        handler.onAgendaSelected(agenda)
    }
}
