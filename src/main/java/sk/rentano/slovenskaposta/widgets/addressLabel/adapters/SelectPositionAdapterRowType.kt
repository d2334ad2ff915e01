/*
 * Builds the view holder for each label-slot layout. Each constant inflates its own binding and
 * wraps it with the handler, so that holder can report taps back to the view that owns the
 * adapter. The `viewType` argument is not used by either constant.
 */
package sk.rentano.slovenskaposta.widgets.addressLabel.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.AddressLabelA4Binding
import app.ui.binding.AddressLabelA4SmallBinding
import labelposition.AddressLabelPositionHandler
import labelposition.SelectPositionA4SmallViewHolder
import labelposition.SelectPositionA4ViewHolder

enum class SelectPositionAdapterRowType : RowType<AddressLabelPositionHandler> {

    POSITION_A4 {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AddressLabelPositionHandler,
        ): BaseViewHolder<*, *, *> {
            // `attachToRoot` is false because the RecyclerView adds the holder's view to the
            // parent itself.
            val view = AddressLabelA4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SelectPositionA4ViewHolder(view, handler)
        }
    },

    POSITION_A4_SMALL {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AddressLabelPositionHandler,
        ): BaseViewHolder<*, *, *> {
            val view = AddressLabelA4SmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SelectPositionA4SmallViewHolder(view, handler)
        }
    },
}
