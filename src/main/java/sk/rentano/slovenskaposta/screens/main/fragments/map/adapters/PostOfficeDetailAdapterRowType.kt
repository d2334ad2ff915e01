/*
 * Maps each section of a post office detail list to the layout and view holder that render it.
 * Every constant inflates its binding with the parent's context, without attaching it, and hands
 * the binding and the shared detail handler to its view holder, so all sections report user
 * actions to one handler. No constant reads the viewType argument, so the constant alone decides
 * what is built.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.postoffice.ui.AddressViewHolder
import app.postoffice.ui.OpeningHoursViewHolder
import app.postoffice.ui.PostOfficeActionViewHolder
import app.postoffice.ui.PostOfficeDetailHandler
import app.postoffice.ui.PostOfficeServicesViewHolder
import app.postoffice.ui.PostOfficeTelephoneViewHolder
import app.postoffice.ui.ReceptionSlotsViewHolder
import app.ui.binding.OpeningHoursViewBinding
import app.ui.binding.PostOfficeAddressBinding
import app.ui.binding.ServicesBinding
import app.ui.binding.ReceptionSlotsBinding
import app.ui.binding.ListWithButtonBinding
import app.ui.binding.TelephoneBinding

enum class PostOfficeDetailAdapterRowType: RowType<PostOfficeDetailHandler> {
    RECEPTION_SLOTS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PostOfficeDetailHandler
        ): BaseViewHolder<*, *, *> {
            // The parent is used only for layout params; attaching is left to the RecyclerView,
            // which adds the returned holder's view itself.
            return ReceptionSlotsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                ReceptionSlotsViewHolder(it, handler)
            }
        }
    },
    OPENING_HOURS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PostOfficeDetailHandler
        ): BaseViewHolder<*, *, *> {
            return OpeningHoursViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                OpeningHoursViewHolder(it, handler)
            }
        }
    },
    /**
     * WAITINGS does not have a layout of its own: it reuses the generic list-with-button binding
     * and renders it through the action view holder rather than a waiting-specific holder.
     */
    WAITINGS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PostOfficeDetailHandler
        ): BaseViewHolder<*, *, *> {
            return ListWithButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                PostOfficeActionViewHolder(it, handler)
            }
        }
    },
    ADDRESS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PostOfficeDetailHandler
        ): BaseViewHolder<*, *, *> {
            return PostOfficeAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                AddressViewHolder(it, handler)
            }
        }
    },
    /**
     * The telephone section gets its own binding and holder, separate from the address section, so
     * each can be placed or omitted independently in the detail list.
     */
    TELEPHONE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PostOfficeDetailHandler
        ): BaseViewHolder<*, *, *> {
            return TelephoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                PostOfficeTelephoneViewHolder(it, handler)
            }
        }
    },
    /**
     * Services is the last constant, so any section added after it extends the enum without
     * shifting the positions of the existing constants.
     */
    SERVICES {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PostOfficeDetailHandler
        ): BaseViewHolder<*, *, *> {
            return ServicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                PostOfficeServicesViewHolder(it, handler)
            }
        }
    }
}
