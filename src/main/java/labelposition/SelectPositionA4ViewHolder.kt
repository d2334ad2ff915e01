/*
 * Binds one A4 label position to its view. It passes the item's number, its selected flag and a
 * listener that forwards taps to the handler.
 */
package labelposition

import app.base.BaseViewHolder
import app.ui.binding.AddressLabelA4Binding
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelPositionA4View

class SelectPositionA4ViewHolder(binding: AddressLabelA4Binding, handler: AddressLabelPositionHandler) :
    BaseViewHolder<AddressLabelA4Binding, AddressLabelPositionHandler, AddressLabelPositionAdapter.Item>(binding, handler) {

    override fun bind(item: AddressLabelPositionAdapter.Item) {
        val listener = object : AddressLabelPositionA4View.PositionA4Listener {
            override fun onPositionSelected(position: Int) {
                handler.onPositionSelected(position)
            }
        }
        // The holder accepts any Item, so it does not check that it was given an A4Position.
        binding.addressLabelView.configuration =
            AddressLabelPositionA4View.AddressLabelPositionA4Configuration(item.position, item.selected, listener)
    }
}
