/*
 * Binds a ticket row: a tap reports its service, the text comes from the vsServices lookup, and
 * the icon string picks the image.
 */
package taketicket

import app.base.BaseViewHolder
import app.ui.binding.ImageTextBinding5
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import taketicket.TakeTicketAdapter.TakeTicketRow.TicketRow

class TicketHolder(binding: ImageTextBinding5, handler: TakeTicketHandler) :
    BaseViewHolder<ImageTextBinding5, TakeTicketHandler, TicketRow>(binding, handler) {

    override fun bind(item: TicketRow) {
        binding.contentLayout.setOnClickListener { handler.onServiceSelected(item.ticketItem.service) }
        // Any missing link in the chain (the resources, vsServices or the entry for this service)
        // sets the text to null.
        binding.textView.text = PostaApplication.resources?.vsServices?.get(item.ticketItem.service)?.currentText

        // Checks run in order, so an icon containing both "letter" and "package" gets the
        // envelope, and any other icon gets the e-stamp.
        binding.imageView.setImageResource(
            if (item.ticketItem.icon.contains("letter")) R.drawable.img_mail_envelope
            else if (item.ticketItem.icon.contains("package")) R.drawable.img_package
            else R.drawable.img_e_stamp
        )
    }
}
