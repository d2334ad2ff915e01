package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.TalvoTixBinding
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.shipments.shipment.TalvoTixView

class EvvaLixHistoryViewHolder(
        binding: TalvoTixBinding,
        handler: EvvaLixDetailHandler
) : BaseViewHolder<TalvoTixBinding, EvvaLixDetailHandler, EvvaLixDetailAdapter.EvvaLixDetailRow.HistoryRow>(binding, handler) {

    override fun bind(item: EvvaLixDetailAdapter.EvvaLixDetailRow.HistoryRow) {
        // A new listener is made on each bind. It forwards the post id and map sub-mode to the
        // handler unchanged.
        val historyListener = object : TalvoTixView.HistoryListener {
            override fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
                handler.onOpenMap(postId, mapFragmentSubMode)
            }
        }

        binding.historyView.configuration = TalvoTixView.TalvoTixConfiguration(item.history, historyListener)
    }

}
