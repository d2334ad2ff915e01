/*
 * Shows an account's caption next to an icon, or nothing at all. Assigning a configuration first
 * hides both views. Only when the configuration carries an account does it show them again, set
 * the caption and make an icon tap call the listener's onClick. A null configuration is stored
 * without touching the views.
 */
package sk.rentano.slovenskaposta.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.IconTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.payloads.UserAccount

class UserHeaderView : LinearLayout {

    private val binding = IconTextBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: UserHeaderConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface UserHeaderListener {
        fun onClick()
    }

    class UserHeaderConfiguration(val userAccount: UserAccount?, val listener: UserHeaderListener) : Serializable

    private fun onIconClicked(configuration: UserHeaderConfiguration, view: View) {
        configuration.listener.onClick()
    }

    private fun setupView(configuration: UserHeaderConfiguration){
        binding.let {
            // Hiding both views first means a configuration with a null account clears whatever an
            // earlier account showed.
            it.headerIconIV.visibility = View.GONE
            it.headerTextTV.visibility = View.GONE
            configuration.userAccount?.let {
                userAccount ->
                it.headerIconIV.visibility = View.VISIBLE
                it.headerTextTV.visibility = View.VISIBLE
                it.headerTextTV.setText(userAccount.caption)
                // Only the icon takes taps. The caption text has no click listener.
                it.headerIconIV.setOnClickListener { view ->
                    onIconClicked(configuration, view)
                }
            }
        }
    }
}
