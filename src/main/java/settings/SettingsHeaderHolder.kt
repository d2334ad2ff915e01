/*
 * Binds the header row by passing its optional account, which may be null, and a listener into the
 * header view's configuration. The listener sends the view's login click to onAccountClick and its
 * account click to onMenuClick.
 */
package settings

import app.base.BaseViewHolder
import app.ui.binding.SettingsHeaderBinding
import settings.SettingsAdapter.SettingsRow.HeaderRow
import sk.rentano.slovenskaposta.widgets.settings.SettingsHeaderView

class SettingsHeaderHolder(binding: SettingsHeaderBinding, handler: SettingsHandler) :
    BaseViewHolder<SettingsHeaderBinding, SettingsHandler, HeaderRow>(binding, handler) {

    override fun bind(item: HeaderRow) {
        val headerViewListener = object: SettingsHeaderView.SettingsHeaderListener {
            override fun onLoginClicked() {
                handler.onAccountClick()
            }

            override fun onAccountClicked() {
                handler.onMenuClick()
            }
        }
        binding.headerView.setConfiguration(SettingsHeaderView.SettingsHeaderConfiguration(item.account, headerViewListener))
    }
}
