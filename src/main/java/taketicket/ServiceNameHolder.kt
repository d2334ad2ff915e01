/*
 * Binds a service row: its name, a tap that reports its serviceCode, and an optional note.
 */
package taketicket

import android.view.View
import app.base.BaseViewHolder
import app.ui.binding.TwoTextBinding
import taketicket.TakeTicketAdapter.TakeTicketRow.ServiceNameRow

class ServiceNameHolder(binding: TwoTextBinding, handler: TakeTicketHandler) :
    BaseViewHolder<TwoTextBinding, TakeTicketHandler, ServiceNameRow>(binding, handler) {

    override fun bind(item: ServiceNameRow) {
        binding.leftText.text = item.name
        binding.rightLayout.setOnClickListener { handler.onServiceSelected(item.serviceCode) }

        // The holder is bound again for other rows, so this reset is needed first. Without it, a
        // row with a null note would keep the previous row's note visible.
        binding.takeTicketServiceNoteTV.visibility = View.GONE
        if (item.note != null) {
            binding.takeTicketServiceNoteTV.visibility = View.VISIBLE
            binding.takeTicketServiceNoteTV.text = item.note
        }
    }
}
