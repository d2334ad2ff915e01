/*
 * Shows a single clickable row that, once a configuration is assigned, forwards each tap on its
 * root to the configuration's listener as onEPostaSelected.
 */
package sk.rentano.slovenskaposta.widgets.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.RootOnlyBinding
import java.io.Serializable

class AccountEPostaView : LinearLayout {

    /**
     * Inflated into this layout while the view is being constructed, so the row's content exists
     * before any configuration is set.
     */
    private val binding: RootOnlyBinding =
        RootOnlyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each non-null assignment re-registers the root click listener; assigning null keeps whatever
     * listener was set before.
     */
    var configuration: AccountEPostaConfiguration? = null
        set(value) {
            field = value

            value?.let {
                setupView(it)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    private fun setupView(configuration: AccountEPostaConfiguration) {
        binding.root.setOnClickListener { handleEPostaClick(configuration, it) }
    }

    private fun handleEPostaClick(configuration: AccountEPostaConfiguration, view: View?) {
        configuration.listener.onEPostaSelected()
    }

    class AccountEPostaConfiguration(val listener: EPostaListener): Serializable

    interface EPostaListener {
        fun onEPostaSelected()
    }
}
