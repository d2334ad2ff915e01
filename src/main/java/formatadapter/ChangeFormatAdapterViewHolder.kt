/*
 * Binds one document format row. The holder itself acts as the view's FormatListener and forwards
 * the chosen format to the adapter's listener.
 */
package formatadapter

import app.base.BaseViewHolder
import app.ui.binding.AddressLabelFormatBinding
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelFormatView

class ChangeFormatAdapterViewHolder(binding: AddressLabelFormatBinding, handler: ChangeFormatAdapterListener) :
    BaseViewHolder<AddressLabelFormatBinding, ChangeFormatAdapterListener, ChangeFormatAdapter.Item.Format>(binding, handler),
    AddressLabelFormatView.FormatListener {

    override fun bind(item: ChangeFormatAdapter.Item.Format) {
        // Passing this instead of a new object means each holder keeps one listener across all of
        // its binds.
        binding.formatView.configuration = AddressLabelFormatView.AddressLabelFormatConfiguration(item.ephDocumentFormat, this)
    }

    override fun onFormatSelected(ephDocumentFormat: EphDocumentFormat) {
        handler.onFormatSelected(ephDocumentFormat)
    }
}
