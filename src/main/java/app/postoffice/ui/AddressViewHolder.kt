/*
 * Binds an address row by giving the address widget the row's post office together with a
 * listener, and passes any destination string the widget reports straight to the detail handler.
 */
package app.postoffice.ui

import app.base.BaseViewHolder
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow.AddressRow
import app.ui.binding.PostOfficeAddressBinding
import sk.rentano.slovenskaposta.widgets.post.PostOfficeAddressView

/**
 * View holder for address row in PostOfficeDetailAdapter.
 */
class AddressViewHolder(binding: PostOfficeAddressBinding, handler: PostOfficeDetailHandler) :
    BaseViewHolder<PostOfficeAddressBinding, PostOfficeDetailHandler, AddressRow>(binding, handler) {
    override fun bind(item: AddressRow) {
        // Each bind builds a new configuration and listener from the row being shown, replacing
        // what a recycled holder had set before.
        binding.addressView.configuration = PostOfficeAddressView.PostOfficeAddressConfiguration(
            item.postOffice,
            object : PostOfficeAddressView.AddressListener {
                override fun onLocationSelected(destination: String) {
                    handler.onDestinationSelected(destination)
                }
            }
        )
    }
}
