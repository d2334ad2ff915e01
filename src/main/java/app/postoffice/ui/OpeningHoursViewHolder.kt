/*
 * Binds an opening-hours row by handing the row's post office to the opening-hours widget together
 * with a listener.
 */
package app.postoffice.ui

import app.base.BaseViewHolder
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow.OpeningHoursRow
import app.ui.binding.OpeningHoursViewBinding
import sk.rentano.slovenskaposta.widgets.post.openingHours.OpeningHoursView

/**
 * View holder for opening hours row in PostOfficeDetailAdapter.
 */
class OpeningHoursViewHolder(binding: OpeningHoursViewBinding, handler: PostOfficeDetailHandler) :
    BaseViewHolder<OpeningHoursViewBinding, PostOfficeDetailHandler, OpeningHoursRow>(binding, handler) {
    
    override fun bind(item: OpeningHoursRow) {
        binding.openingHoursView.configuration =
            OpeningHoursView.OpeningHoursConfiguration(item.postOffice, EmptyOpeningHoursListener())
    }
    
    /**
     * Has no body, so the listener interface must have no abstract members; whatever defaults it
     * has apply, and a new instance is made on every bind.
     */
    class EmptyOpeningHoursListener : OpeningHoursView.OpeningHoursListener
}
