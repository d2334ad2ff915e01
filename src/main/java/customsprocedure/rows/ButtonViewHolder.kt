/*
 * Binds a button row: the row's type and enabled flag go to the button widget, and its clicks are
 * passed on to the shared handler.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.ButtonBinding
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView

class ButtonViewHolder(
    binding: ButtonBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<ButtonBinding, CustomsProcedureHandler, CustomsProcedureRow.ButtonRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.ButtonRow) {
        binding.button.setConfiguration(ButtonView.ButtonConfiguration(item.type, item.enabled, object : ButtonView.ButtonListener {
            override fun onButtonClick(type: ButtonView.ButtonType) {
                // The type reported by the widget is forwarded, so one handler method can tell
                // which button was pressed.
                handler.onButtonClicked(type)
            }
        }))
    }
}
