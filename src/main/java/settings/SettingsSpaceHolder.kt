/*
 * Binds a settings space row by handing the space view a configuration built from the row's
 * SpaceSize.
 */
package settings

import app.base.BaseViewHolder
import app.ui.binding.SpaceBinding
import settings.SettingsAdapter.SettingsRow.SpaceRow
import sk.rentano.slovenskaposta.widgets.common.space.SpaceView

class SettingsSpaceHolder(binding: SpaceBinding, handler: SettingsHandler) :
    BaseViewHolder<SpaceBinding, SettingsHandler, SpaceRow>(binding, handler) {
    override fun bind(item: SpaceRow) {
        binding.spaceView.setConfiguration(SpaceView.SpaceConfiguration(item.spaceSize))
    }
}
