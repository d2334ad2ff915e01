/*
 * Shows one button that, once a configuration is assigned, forwards each tap to the listener as
 * onSignOutSelected.
 */
package sk.rentano.slovenskaposta.widgets.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ButtonBinding3
import java.io.Serializable

class AccountSignOutView : LinearLayout {

    private val binding: ButtonBinding3 = ButtonBinding3.inflate(LayoutInflater.from(context), this, true)

    /**
     * The click handler captures the configuration passed at assignment time, so a later non-null
     * assignment rebinds it, while null keeps the previous one.
     */
    var configuration: AccountSignOutConfiguration? = null
        set(value) {
            field = value

            value?.let {
                setupView(it)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    /**
     * Only the button reacts to taps; the surrounding layout gets no click listener here.
     */
    private fun setupView(configuration: AccountSignOutConfiguration) {
        binding.button.setOnClickListener { handleSignOutClick(configuration, it) }
    }

    private fun handleSignOutClick(configuration: AccountSignOutConfiguration, view: View?) {
        configuration.listener.onSignOutSelected()
    }

    class AccountSignOutConfiguration(val listener: SignOutListener): Serializable

    interface SignOutListener {
        fun onSignOutSelected()
    }
}
