/*
 * Binds one small A4 label position to its view. It passes the item's number, its selected flag
 * and a listener that forwards taps to the handler.
 */
package labelposition

import app.base.BaseViewHolder
import app.ui.binding.AddressLabelA4SmallBinding
import sk.rentano.slovenskaposta.widgets.addressLabel.AddressLabelPositionA4SmallView

class SelectPositionA4SmallViewHolder(binding: AddressLabelA4SmallBinding, handler: AddressLabelPositionHandler) :
    BaseViewHolder<AddressLabelA4SmallBinding, AddressLabelPositionHandler, AddressLabelPositionAdapter.Item>(binding, handler) {

    override fun bind(item: AddressLabelPositionAdapter.Item) {
        val listener = object : AddressLabelPositionA4SmallView.PositionA4SmallListener {
            override fun onPositionSelected(position: Int) {
                // The number forwarded is the one the view reports, not one read from item.
                handler.onPositionSelected(position)
            }
        }
        binding.addressLabelSmallView.configuration =
            AddressLabelPositionA4SmallView.AddressLabelPositionA4SmallConfiguration(item.position, item.selected, listener)
    }
}
