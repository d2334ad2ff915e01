/*
 * Maps each drop-down row kind to a factory for its view holder, as the RowType contract requires.
 * Every constant inflates its own binding into the parent without attaching it, then wraps that
 * binding together with the shared DropDownRowHandler. The viewType argument is accepted but not
 * read, so the enum constant alone decides the layout.
 */
package sk.rentano.slovenskaposta.widgets.common.adapters

import dropdown.DropDownAddressViewHolder
import dropdown.DropDownContactViewHolder
import dropdown.DropDownEphPostViewHolder
import dropdown.DropDownRowHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.DropDownAddressBinding
import app.ui.binding.DropDownContactBinding
import app.ui.binding.DropDownEphPostBinding

enum class DropDownAdapterRowType : RowType<DropDownRowHandler> {
    /**
     * Creates the holder for contact rows.
     */
    DROP_DOWN_CONTACT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DropDownRowHandler
        ): BaseViewHolder<*, *, *> {
            // The parent provides layout parameters only; with attachToRoot false, attaching the
            // view is left to the list that shows the holder.
            val binding = DropDownContactBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DropDownContactViewHolder(binding, handler)
        }
    },

    /**
     * Creates the holder for address rows.
     */
    DROP_DOWN_ADDRESS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DropDownRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = DropDownAddressBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DropDownAddressViewHolder(binding, handler)
        }

    },

    /**
     * Creates the holder for EPH post rows.
     */
    DROP_DOWN_EPH_POST {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: DropDownRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = DropDownEphPostBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DropDownEphPostViewHolder(binding, handler)
        }

    }

}
