/*
 * Shows one button that, after a configuration is assigned, reports each tap to the
 * configuration's listener as onRemoveSelected.
 */
package sk.rentano.slovenskaposta.widgets.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ButtonBinding2
import java.io.Serializable

class AccountRemoveAccountView : LinearLayout {

    /**
     * Inflated and attached to this layout while the view is being constructed.
     */
    private val binding: ButtonBinding2 = ButtonBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every non-null assignment replaces the button's click listener with one bound to the new
     * configuration; null leaves the old one active.
     */
    var configuration: AccountRemoveAccountConfiguration? = null
        set(value) {
            field = value

            value?.let {
                setupView(it)
            }
        }

    /**
     * Delegates with defStyleAttr 0. There is no Context-only constructor, so creating the view
     * directly means passing an AttributeSet, which may be null.
     */
    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    private fun setupView(configuration: AccountRemoveAccountConfiguration) {
        binding.button.setOnClickListener { handleRemoveClick(configuration, it) }
    }

    private fun handleRemoveClick(configuration: AccountRemoveAccountConfiguration, view: View?) {
        configuration.listener.onRemoveSelected()
    }

    class AccountRemoveAccountConfiguration(val listener: RemoveAccountListener): Serializable

    interface RemoveAccountListener {
        fun onRemoveSelected()
    }
}
