/*
 * Binds the info line row by giving its view a configuration that wraps a listener object; the row
 * carries no data to show.
 */
package settings

import app.base.BaseViewHolder
import app.ui.binding.SettingInfoLineBinding
import settings.SettingsAdapter.SettingsRow.InfoLineRow
import sk.rentano.slovenskaposta.widgets.settings.SettingInfoLineView

class SettingInfoLineHolder(binding: SettingInfoLineBinding, handler: SettingsHandler) :
    BaseViewHolder<SettingInfoLineBinding, SettingsHandler, InfoLineRow>(binding, handler) {

    override fun bind(item: InfoLineRow) {
        val settingItemListener = object : SettingInfoLineView.SettingInfoLineListener {

        }
        // A new listener and configuration are built on every bind, so nothing is carried over
        // from a row bound earlier.
        binding.infoLine.setConfiguration(SettingInfoLineView.SettingInfoLineConfiguration(settingItemListener))
    }
}
