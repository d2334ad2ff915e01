/*
 * View holder that shows one address suggestion by giving the address view a configuration built
 * from the item's address and a listener. When the view reports a click, the listener passes the
 * clicked address on to the handler's onAddressClicked.
 */
package dropdown

import app.base.BaseViewHolder
import app.ui.binding.DropDownAddressBinding
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownAddressView

class DropDownAddressViewHolder(binding: DropDownAddressBinding, handler: DropDownRowHandler) :
    BaseViewHolder<DropDownAddressBinding, DropDownRowHandler, DropDownAdapter.Item.AddressItem>(binding, handler) {

    override fun bind(item: DropDownAdapter.Item.AddressItem) {
        val listener = object : DropDownAddressView.AddressListener {
            override fun onAddressClick(address: AddressResultBody) {
                handler.onAddressClicked(address)
            }
        }
        binding.addressView.configuration = DropDownAddressView.DropDownAddressConfiguration(item.address, listener)
    }
}
