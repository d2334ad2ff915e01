/*
 * Binds a telephone row by giving the telephone view a configuration made of the row's post office
 * and a listener.
 */
package app.postoffice.ui

import app.base.BaseViewHolder
import app.ui.binding.TelephoneBinding
import sk.rentano.slovenskaposta.widgets.post.PostOfficeTelephoneView

class PostOfficeTelephoneViewHolder(binding: TelephoneBinding, handler: PostOfficeDetailHandler) :
    BaseViewHolder<TelephoneBinding, PostOfficeDetailHandler, PostOfficeDetailAdapter.DetailRow.TelephoneRow>(
        binding, handler
    ) {
    override fun bind(item: PostOfficeDetailAdapter.DetailRow.TelephoneRow) {
        // A new listener is made on every bind; its class declares no members, so every
        // TelephoneListener call uses the interface's default implementations.
        val listener = PostOfficeTelephoneCallback()
        binding.telephoneView.configuration =
            PostOfficeTelephoneView.PostOfficeTelephoneConfiguration(item.postOffice, listener)
    }

    class PostOfficeTelephoneCallback : PostOfficeTelephoneView.TelephoneListener
}
