/*
 * Builds the one row kind of the format list, FORMAT, as a ChangeFormatAdapterViewHolder that gets
 * the listener it is given.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.changeFormat.adapters

import formatadapter.ChangeFormatAdapterListener
import formatadapter.ChangeFormatAdapterViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.AddressLabelFormatBinding

enum class ChangeFormatAdapterRowType : RowType<ChangeFormatAdapterListener> {
    FORMAT {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ChangeFormatAdapterListener): BaseViewHolder<*, *, *> {
            // Passing the parent gives the row the parent's layout params, and false leaves adding
            // the row to the caller.
            val binding = AddressLabelFormatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChangeFormatAdapterViewHolder(binding, handler)
        }
    }
}
