/*
 * Binds the debug drop row: each click on its button calls the handler's onSettingsAction, and
 * nothing is read from the row itself.
 */
package settings

import app.base.BaseViewHolder
import app.ui.binding.ButtonBinding
import settings.SettingsAdapter.SettingsRow.DebugDropRow

class DebugDropHolder(binding: ButtonBinding, handler: SettingsHandler) :
    BaseViewHolder<ButtonBinding, SettingsHandler, DebugDropRow>(binding, handler) {

    override fun bind(item: DebugDropRow) {
        binding.button.setOnClickListener { handler.onSettingsAction() }
    }
}
