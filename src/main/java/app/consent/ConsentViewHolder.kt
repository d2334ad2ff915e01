/*
 * Binds one consent row to a checkbox with HTML text and an error label. A tap flips the consent's
 * selected flag in place, updates the error label and passes the consent to the listener. A ripple
 * background set on tap is cleared to transparent when the text's movement method fires its
 * action.
 */
package app.consent

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import app.base.BaseViewHolder
import app.consent.ConsentAdapter.ConsentRow
import app.ui.binding.CheckableTextBinding
import sk.rentano.slovenskaposta.helpers.ActionCallback
import sk.rentano.slovenskaposta.helpers.TextHelper
import sk.rentano.slovenskaposta.helpers.TextViewMovement

class ConsentViewHolder(
    binding: CheckableTextBinding,
    handler: ConsentChangeListener
) : BaseViewHolder<CheckableTextBinding, ConsentChangeListener,  ConsentRow.ConsentItem>(binding, handler) {

    override fun bind(item: ConsentRow.ConsentItem) {
        val context = binding.checkBox.context
        binding.checkBox.isChecked = item.consent.selected
        binding.checkBox.text = TextHelper.fromHtml2(context.getString(item.consent.type.description))
        // At bind time the error shows whenever one is set, even for a selected consent; only
        // toggleConsent also checks the selected flag.
        binding.errorTV.visibility =
            if (item.consent.error.error == null) View.GONE else View.VISIBLE
        binding.errorTV.text = item.consent.error.error

        val callback = object : ActionCallback {
            override fun onAction() {
                binding.checkBox.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        binding.checkBox.movementMethod = TextViewMovement(callback)

        binding.checkBox.setOnClickListener { toggleConsent(context, this, item, it) }
    }

    private fun toggleConsent(
        context: Context,
        holder: ConsentViewHolder,
        item: ConsentRow.ConsentItem,
        view: View
    ) {
        val typedValue = TypedValue()
        // Resolves the theme's borderless ripple to a resource id so the tap gets feedback, which
        // the movement-method callback later resets.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
        holder.binding.checkBox.setBackgroundResource(typedValue.resourceId)
        // Flips the flag on the consent object that the row holds, so the adapter's list keeps the
        // new state for later binds. With an error set, going from unselected to selected hides
        // the label, and the next tap shows it again.
        item.consent.selected = !item.consent.selected
        holder.binding.errorTV.visibility =
            if (item.consent.selected || item.consent.error.error == null) View.GONE else View.VISIBLE
        holder.handler.onConsentChanged(item.consent)
    }


}
