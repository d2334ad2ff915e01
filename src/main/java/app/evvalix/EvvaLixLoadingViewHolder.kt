package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.ProgressBarLayoutBinding

class EvvaLixLoadingViewHolder(
        binding: ProgressBarLayoutBinding,
        handler: EvvaLixDetailHandler
) : BaseViewHolder<ProgressBarLayoutBinding, EvvaLixDetailHandler, EvvaLixDetailAdapter.EvvaLixDetailRow.LoadingRow>(binding, handler) {

    /**
     * The progress bar needs no data; the row type alone decides what is shown.
     */
    override fun bind(item: EvvaLixDetailAdapter.EvvaLixDetailRow.LoadingRow) {
        //nothing more
    }

}
