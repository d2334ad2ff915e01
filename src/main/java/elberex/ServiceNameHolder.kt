package elberex

import android.view.View
import app.base.BaseViewHolder
import app.ui.binding.TwoTextBinding
import elberex.ElbeRexAdapter.ElbeRexRow.ServiceNameRow

class ServiceNameHolder(binding: TwoTextBinding, handler: ElbeRexHandler) :
    BaseViewHolder<TwoTextBinding, ElbeRexHandler, ServiceNameRow>(binding, handler) {

    override fun bind(item: ServiceNameRow) {
        binding.leftText.text = item.name
        // The click sends the service code, not the displayed name.
        binding.rightLayout.setOnClickListener { handler.onServiceSelected(item.serviceCode) }

        // Hidden first because holders are reused; without this a note from an earlier row would
        // stay visible.
        binding.elbeRexServiceNoteTV.visibility = View.GONE
        if (item.note != null) {
            binding.elbeRexServiceNoteTV.visibility = View.VISIBLE
            binding.elbeRexServiceNoteTV.text = item.note
        }
    }
}
