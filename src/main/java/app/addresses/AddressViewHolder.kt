/*
 * Binds one address row: it shows the address on one line and passes the whole address to the
 * handler when the row is tapped.
 */
package app.addresses

import app.addresses.AddressAdapter.AddressRow
import app.base.BaseViewHolder
import app.ui.binding.LabelTextBinding

class AddressViewHolder(
    binding: LabelTextBinding,
    handler: AddressHandler
) : BaseViewHolder<LabelTextBinding, AddressHandler, AddressRow.AddressItem>(
    binding,
    handler
) {

    override fun bind(item: AddressRow.AddressItem) {
        binding.textView.text = item.address.getOneLineAddress()
        // Each bind replaces this listener, so a tap reports the address that is currently bound.
        binding.root.setOnClickListener {
            handler.onAddressSelected(item.address)
        }
    }

}
