package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.DividerBinding

class DelimiterViewHolder(
    binding: DividerBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<DividerBinding, IxlaZaHandler, IxlaZaRow.DelimiterRow>(binding, handler) {

    /**
     * Nothing to bind, because the divider row carries no per-row data.
     */
    override fun bind(item: IxlaZaRow.DelimiterRow) {
    }
}
