/*
 * A single row in a drop-down of EphPostResultBody entries. Assigning a configuration shows the
 * city in the second text and the zip in the first text, the same slots the address row uses for
 * street and zip with city. Tapping the row passes the whole entry back to the listener.
 */
package sk.rentano.slovenskaposta.widgets.common.dropDown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.DualTextItemBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody

class DropDownEphPostView : LinearLayout {

    /**
     * Despite its name, ephCity holds the whole EphPostResultBody. That full object is what
     * reaches onEphPostClick.
     */
    class DropDownEphPostConfiguration(
        val ephCity: EphPostResultBody,
        val listener: EphPostListener
    ) : Serializable

    interface EphPostListener {
        fun onEphPostClick(ephPost: EphPostResultBody)
    }

    private val binding = DualTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A non-null assignment rewrites both texts and the click target. Assigning null leaves the
     * row unchanged.
     */
    var configuration: DropDownEphPostConfiguration? = null
        set(value) {
            field = value

            if (value != null) {
                setupView(value)
            }
        }

    private fun setupView(configuration: DropDownEphPostConfiguration) {
        binding.secondText.text = configuration.ephCity.city
        // The zip is written as it stands, with no formatting applied.
        binding.firstText.text = configuration.ephCity.zip
        // The listener is on the root, so the whole row is clickable. Each new configuration
        // replaces the earlier listener.
        binding.root.setOnClickListener { view -> handleClick(configuration, view) }
    }

    companion object {
        private fun handleClick(configuration: DropDownEphPostConfiguration, view: View) {
            configuration.listener.onEphPostClick(configuration.ephCity)
        }
    }
}
