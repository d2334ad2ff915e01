/*
 * Binds one contact row to its VerifyContactView by building a configuration from the row's
 * contact, its edit state and a listener tied to the handler.
 */
package app.tracking.verify

import app.base.BaseViewHolder
import app.tracking.verify.VerifyAddresseeAdapter.VerifyAddresseeRow
import app.ui.binding.VerifyContactBinding
import sk.rentano.slovenskaposta.data.resultBodies.AutoTrackItemResultBody
import sk.rentano.slovenskaposta.widgets.profile.VerifyContactView

class VerifyContactViewHolder(binding: VerifyContactBinding, handler: AddresseeHandler) :
    BaseViewHolder<VerifyContactBinding, AddresseeHandler, VerifyAddresseeRow.ContactRow>(binding, handler) {

    override fun bind(item: VerifyAddresseeRow.ContactRow) {
        binding.verifyContactView.setConfiguration(
            VerifyContactView.VerifyContactConfiguration(
                contact = item.contact,
                editing = item.editing,
                listener = object : VerifyContactView.VerifyContactListener {
                    override fun onVerify(contactInfo: AutoTrackItemResultBody) {
                        handler.onDeleteClick(contactInfo)
                    }
                }
            )
        )
    }

}
