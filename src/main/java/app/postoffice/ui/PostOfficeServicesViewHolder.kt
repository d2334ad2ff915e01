/*
 * Binds a services row by giving the services view one configuration built from the row's post
 * office, its fragment mode and a listener.
 */
package app.postoffice.ui

import app.base.BaseViewHolder
import app.ui.binding.ServicesBinding
import sk.rentano.slovenskaposta.widgets.post.PostOfficeServicesView

class PostOfficeServicesViewHolder(binding: ServicesBinding, handler: PostOfficeDetailHandler) :
    BaseViewHolder<ServicesBinding, PostOfficeDetailHandler, PostOfficeDetailAdapter.DetailRow.ServicesRow>(
        binding, handler
    ) {
    override fun bind(item: PostOfficeDetailAdapter.DetailRow.ServicesRow) {
        // A new listener is made on every bind; its class has no body, so every listener call
        // falls to the interface's default implementations.
        val listener = PostOfficeServicesCallback()
        binding.servicesView.configuration =
            PostOfficeServicesView.PostOfficeServicesConfiguration(item.postOffice, item.fragmentMode, listener)
    }

    class PostOfficeServicesCallback : PostOfficeServicesView.ServicesListener
}
