/*
 * Binds a setting item row: the row's type goes into the view's configuration, and selecting that
 * setting is reported back to the handler.
 */
package settings

import app.base.BaseViewHolder
import app.ui.binding.SettingItemBinding
import settings.SettingsAdapter.SettingsRow.ItemRow
import sk.rentano.slovenskaposta.widgets.settings.SettingItemView

class SettingItemHolder(binding: SettingItemBinding, handler: SettingsHandler) :
    BaseViewHolder<SettingItemBinding, SettingsHandler, ItemRow>(binding, handler) {

    override fun bind(item: ItemRow) {
        // Forwards the type the view passes in, rather than reading item.type, to the handler's
        // onSettingClicked.
        val settingItemListener = object : SettingItemView.SettingItemListener {
            override fun onSettingSelected(type: SettingItemView.SettingType) {
                handler.onSettingClicked(type)
            }
        }

        binding.settingItemView.setConfiguration(SettingItemView.SettingItemConfiguration(item.type, settingItemListener))
    }
}
