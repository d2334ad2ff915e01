package talvotix

import app.base.BaseViewHolder
import app.ui.binding.TalvoTixItemBinding
import talvotix.TalvoTixAdapter.TalvoTixRow
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.shipments.shipment.TalvoTixItemView

class TalvoTixViewHolder(
    binding: TalvoTixItemBinding,
    handler: TalvoTixHandler
) : BaseViewHolder<TalvoTixItemBinding, TalvoTixHandler, TalvoTixRow.HistoryEventRow>(binding, handler) {

    /**
     * Rebuilt on every bind because recycled holders receive other rows; expanded and lastInList
     * must come from the current item.
     */
    override fun bind(item: TalvoTixRow.HistoryEventRow) {
        // Forwards map requests from the item view to the handler, so the view needs no handler
        // reference.
        val listener = object : TalvoTixItemView.HistoryItemListener {
            override fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
                handler.onShowOnMap(postId, mapFragmentSubMode)
            }
        }

        val conf = TalvoTixItemView.TalvoTixItemConfiguration(
            item.historyItem,
            item.expanded,
            item.lastInList,
            listener
        )
        binding.historyItem.setConfiguration(conf)
    }
}
