package app.evvalix

import app.base.BaseViewHolder
import app.ui.binding.PlainViewBinding

class EvvaLixDelimiterViewHolder(
        binding: PlainViewBinding,
        handler: EvvaLixDetailHandler
) : BaseViewHolder<PlainViewBinding, EvvaLixDetailHandler, EvvaLixDetailAdapter.EvvaLixDetailRow.DelimiterRow>(binding, handler) {

    /**
     * The layout is static and the row carries no data, so there is nothing to bind.
     */
    override fun bind(item: EvvaLixDetailAdapter.EvvaLixDetailRow.DelimiterRow) {
        //nothing more
    }

}
