/*
 * Turns a row kind into a ready view holder. createViewHolder inflates one generated binding
 * against the parent list without attaching it, then wraps that binding in the matching holder
 * class together with the handler. No constant reads the viewType argument, so the layout is
 * chosen only by which constant is called. A new row kind needs a constant here with its own
 * binding and holder.
 */
package sk.rentano.slovenskaposta.screens.takeTicket.fragments.takeTicket.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import app.base.BaseViewHolder
import app.base.RowType

import app.ui.binding.DividerBinding
import app.ui.binding.ImageTextBinding5
import app.ui.binding.ShowListRowBinding
import app.ui.binding.TextItemBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.TwoTextBinding

import taketicket.TakeTicketDelimiterHolder
import taketicket.TakeTicketHandler
import taketicket.ServiceCategoryHolder
import taketicket.ServiceNameHolder
import taketicket.ShowListHolder
import taketicket.TakeTicketSpaceHolder
import taketicket.TicketHolder

/**
 * Each constant creates the view holder for one kind of take-ticket row, and every holder receives
 * the same handler.
 */
enum class TakeTicketAdapterRowType : RowType<TakeTicketHandler>{
   ITEM{
       override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: TakeTicketHandler): BaseViewHolder<*, *, *> {
           // attachToRoot is false because the list attaches the row view itself. The parent is
           // passed only so the row layout's layout params are kept.
           val binding = ImageTextBinding5.inflate(LayoutInflater.from(parent.context),parent, false)
           return TicketHolder(binding,handler)
       }
   },
    /**
     * Each constant pairs exactly one binding class with one holder class, and the pairs are not
     * shared between constants.
     */
    SHOW_LIST{
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: TakeTicketHandler): BaseViewHolder<*, *, *> {
            val binding = ShowListRowBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            return ShowListHolder(binding,handler)
        }
    },
    /**
     * SERVICE_CATEGORY and SERVICE_NAME differ only in layout and holder: a single-text layout for
     * the category heading, a two-text layout for the service row.
     */
    SERVICE_CATEGORY{
       override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: TakeTicketHandler): BaseViewHolder<*, *, *> {
           val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
           return ServiceCategoryHolder(binding,handler)
       }
   },
   SERVICE_NAME{
       override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: TakeTicketHandler): BaseViewHolder<*, *, *> {
           val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context),parent, false)
           return ServiceNameHolder(binding,handler)
       }
   },
    /**
     * Spacer and divider holders still receive the handler, because every constant must fit the
     * same createViewHolder signature.
     */
    SPACE{
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: TakeTicketHandler): BaseViewHolder<*, *, *> {
            val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            return TakeTicketSpaceHolder(binding,handler)
        }
    }
    ,
    DELIMITER{
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: TakeTicketHandler): BaseViewHolder<*, *, *> {
            val binding = DividerBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            return TakeTicketDelimiterHolder(binding,handler)
        }
    }
}
