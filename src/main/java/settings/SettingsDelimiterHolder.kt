/*
 * Holder for the delimiter row, which has no fields, so binding leaves the divider layout as it
 * was inflated.
 */
package settings

import app.base.BaseViewHolder
import app.ui.binding.DividerBinding
import settings.SettingsAdapter.SettingsRow.DelimiterRow

class SettingsDelimiterHolder(binding: DividerBinding, handler: SettingsHandler) :
    BaseViewHolder<DividerBinding, SettingsHandler, DelimiterRow>(binding, handler) {

    override fun bind(item: DelimiterRow) {
        // Nothing to bind for a delimiter row
    }
}
