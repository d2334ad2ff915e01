/*
 * Binds a consent row by handing the consent widget the row's list of consents and a listener; a
 * change to one consent is sent to the handler as that consent object.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.ConsentBinding
import sk.rentano.slovenskaposta.widgets.consent.ConsentView

class ConsentViewHolder(
    binding: ConsentBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<ConsentBinding, CustomsProcedureHandler, CustomsProcedureRow.ConsentRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.ConsentRow) {
        binding.consentView.setConfiguration(
            ConsentView.ConsentConfiguration(item.consents, object : ConsentView.ConsentListener {
                // Only the changed consent is passed on, not the full list.
                override fun onConsentChanged(consent: ConsentView.Consent) {
                    handler.onConsentChanged(consent)
                }
            })
        )
    }
}
