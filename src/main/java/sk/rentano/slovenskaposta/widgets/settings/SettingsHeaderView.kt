/*
 * Renders the account header of the settings list in one of two states, chosen by whether the
 * configuration holds a user account. Without an account it shows a login icon, a not-logged-in
 * label and a login prompt in the primary color, and a tap calls `onLoginClicked`. With an account
 * it shows the account caption, a selected icon and the label and email, and a tap calls
 * `onAccountClicked`. Each `setupView` run sets the root click listener again, replacing the
 * handler from the previous state.
 */
package sk.rentano.slovenskaposta.widgets.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.DetailRowBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.UserAccount

class SettingsHeaderView: LinearLayout {
    private val binding: DetailRowBinding

    var configuration: SettingsHeaderConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SettingsHeaderConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        binding = DetailRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onLoginClicked(configuration: SettingsHeaderConfiguration, view: View) {
        configuration.listener.onLoginClicked()
    }

    private fun onAccountClicked(configuration: SettingsHeaderConfiguration, view: View) {
        configuration.listener.onAccountClicked()
    }

    private fun setupView(configuration: SettingsHeaderConfiguration) {
        // A null account selects the logged-out state. Here `thirdText` is hidden and `firstText`
        // becomes the login prompt.
        if (configuration.userAccount == null) {
            binding.thirdText.visibility = View.GONE
            binding.icon.setImageResource(R.drawable.ic_login)
            binding.secondText.setText(R.string.account_user_not_logged_label)
            binding.firstText.visibility = View.VISIBLE
            binding.firstText.setText(R.string.account_user_login_button_title)
            // The color is set explicitly because the logged-in branch may have switched
            // `firstText` to the helper color. Without this, a switch back to logged out would
            // keep that color.
            binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

            binding.root.setOnClickListener {
                onLoginClicked(configuration, it)
            }

        } else {

            binding.thirdText.visibility = View.VISIBLE
            binding.thirdText.setText(configuration.userAccount.caption)
            binding.icon.setImageResource(R.drawable.ic_login_selected)

            binding.firstText.visibility = View.GONE
            if (configuration.userAccount.label != configuration.userAccount.email) {
                binding.firstText.visibility = View.VISIBLE
                binding.secondText.setText(configuration.userAccount.label)
                binding.firstText.setText(configuration.userAccount.email)
                binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHelper))
            } else {
                binding.firstText.visibility = View.GONE
                binding.secondText.setText(configuration.userAccount.email)
            }

            // This replaces the login listener set for a logged-out state, so a tap now opens the
            // account instead.
            binding.root.setOnClickListener {
                onAccountClicked(configuration, it)
            }
        }
    }

    // ----- MARK: - Configuration -----

    class SettingsHeaderConfiguration(val userAccount: UserAccount?,
                                      val listener: SettingsHeaderListener): Serializable

    // ----- MARK: - Listener -----

    interface SettingsHeaderListener {
        fun onLoginClicked()
        fun onAccountClicked()
    }
}
