/*
 * Event callbacks for a tapped SettingType item and for account, menu and settings-action clicks.
 */
package settings

import sk.rentano.slovenskaposta.widgets.settings.SettingItemView.SettingType

interface SettingsHandler {
    fun onSettingClicked(setting: SettingType)

    fun onAccountClick()

    fun onMenuClick()

    fun onSettingsAction()
}
