/*
 * Holds a static row: bind sets nothing, since the layout needs no data from the item.
 */
package accountrows

import adapters.AccountAdapter.AccountRow
import app.base.BaseViewHolder
import app.ui.binding.DividerBinding

class DividerViewHolder(binding: DividerBinding, handler: AccountActions) :
    BaseViewHolder<DividerBinding, AccountActions, AccountRow>(binding, handler) {

    override fun bind(item: AccountRow) {}
}
