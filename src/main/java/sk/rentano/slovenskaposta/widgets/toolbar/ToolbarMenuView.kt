/*
 * Toolbar with an optional title and an embedded user header. A configuration sets the title from
 * its type. setUserAccount rebuilds the nested UserHeaderView with this view as its listener, so a
 * tap on the user icon reaches onClick and is forwarded as onMenuClick to the configured listener.
 */
package sk.rentano.slovenskaposta.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.UserHeaderBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.payloads.UserAccount

class ToolbarMenuView : LinearLayout, UserHeaderView.UserHeaderListener {

    private val binding = UserHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: ToolbarMenuConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: ToolbarMenuConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface ToolbarMenuListener {
        fun onMenuClick()
    }

    private fun setupView(configuration: ToolbarMenuConfiguration){
        binding.let {
            // The title is hidden first, so a type without a title, such as DASHBOARD, leaves no
            // earlier title visible when the configuration is replaced.
            it.titleTV.visibility = View.GONE
            configuration.type.title?.let { title ->
                it.titleTV.visibility = View.VISIBLE
                it.titleTV.setText(title)
            }
        }
    }

    fun setUserHeaderVisible(visible: Boolean) {
        binding.userHeaderUHV.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Called by the nested user header. It does nothing while no configuration is set.
     */
    override fun onClick() {
        configuration?.listener?.onMenuClick()
    }

    class ToolbarMenuConfiguration(val type: ToolbarMenuType, val listener: ToolbarMenuListener) : Serializable

    /**
     * A null title means no title row is shown.
     */
    enum class ToolbarMenuType(val title: Int?){
        SETTINGS(sk.rentano.slovenskaposta.R.string.app_name),
        DASHBOARD(null)
    }

    fun setUserAccount(account: UserAccount?){
        binding.let {
            it.userHeaderUHV.configuration = UserHeaderView.UserHeaderConfiguration(
                userAccount = account,
                listener = this
            )
        }
    }
}
