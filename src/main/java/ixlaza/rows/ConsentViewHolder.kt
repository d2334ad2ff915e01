package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.ConsentBinding
import sk.rentano.slovenskaposta.widgets.consent.ConsentView

class ConsentViewHolder(
    binding: ConsentBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<ConsentBinding, IxlaZaHandler, IxlaZaRow.ConsentRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.ConsentRow) {
        // All consents of the row go to one view. The handler is told about each changed consent
        // on its own, not given the whole list again.
        binding.consentView.setConfiguration(
            ConsentView.ConsentConfiguration(item.consents, object : ConsentView.ConsentListener {
                override fun onConsentChanged(consent: ConsentView.Consent) {
                    handler.onConsentChanged(consent)
                }
            })
        )
    }
}
