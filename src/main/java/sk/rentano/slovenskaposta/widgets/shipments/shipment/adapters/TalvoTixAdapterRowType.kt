package sk.rentano.slovenskaposta.widgets.shipments.shipment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.TalvoTixItemBinding
import talvotix.TalvoTixHandler
import talvotix.TalvoTixViewHolder

enum class TalvoTixAdapterRowType: RowType<TalvoTixHandler> {

    HISTORY {

        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: TalvoTixHandler): BaseViewHolder<*, *, *> {
            // The parent is passed only for layout params; attachToRoot is false because the
            // RecyclerView adds the holder's view itself.
            return TalvoTixViewHolder(TalvoTixItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), handler)
        }
    }
}
