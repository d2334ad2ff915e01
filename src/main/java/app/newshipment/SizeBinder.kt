/*
 * Binds the size row. The row's width, length, height and size error configure the size view, and
 * each dimension the user enters is relayed to one of NewShipmentHandler's size callbacks, with
 * nullable values passed through as they arrive.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentSizeRow
import app.ui.binding.NewShipmentSizeBinding
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSizeView

class SizeBinder(binding: NewShipmentSizeBinding, handler: NewShipmentHandler) :
        BaseViewHolder<NewShipmentSizeBinding, NewShipmentHandler, ShipmentSizeRow>(binding, handler) {

    override fun bind(item: ShipmentSizeRow) {
        val listener = object : NewShipmentSizeView.SizeListener {
            override fun setWidth(width: Double?) {
                handler.onLengthChanged(width)
            }

            // When any size field loses focus, it is reported through onLabelInputChanged with the
            // field itself, and no dimension value goes with it.
            override fun onFieldFocusLost(labelInputField: LabelInputField) {
                handler.onLabelInputChanged(labelInputField)
            }

            override fun setDepth(depth: Double?) {
                handler.onWidthChanged(depth)
            }

            override fun setLength(length: Double?) {
                handler.onHeightChanged(length)
            }
        }
        // The arguments are positional: width, length, height, then the error. Keep this order in
        // step with the configuration's constructor.
        binding.sizeView.configuration = NewShipmentSizeView.NewShipmentSizeConfiguration(
                item.width,
                item.length,
                item.height,
                item.sizeError,
                listener
        )
    }
}
