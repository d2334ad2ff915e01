/*
 * Shows one reclamation agenda as a tappable row. Assigning a configuration puts the agenda text
 * on screen and makes a tap on the binding root report that agenda to the configuration's
 * listener. A null configuration leaves the row as it was.
 */
package sk.rentano.slovenskaposta.widgets.reclamation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ReasonBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda

class ReasonView : LinearLayout {
    private val binding: ReasonBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val li = LayoutInflater.from(context)
        binding = ReasonBinding.inflate(li, this, true)
    }

    var configuration: ReasonConfiguration? = null
        set(value) {
            field = value
            // Null skips setup, so the old text and click listener remain.
            value?.let { setupView(it) }
        }

    data class ReasonConfiguration(
        val agenda: ReclamationAgenda,
        val listener: ReasonListener
    ) : Serializable

    interface ReasonListener {
        fun onReasonSelected(agenda: ReclamationAgenda)
    }

    private fun onReasonClick(config: ReasonConfiguration, view: View) {
        config.listener.onReasonSelected(config.agenda)
    }

    private fun setupView(config: ReasonConfiguration) = with(binding) {
        reasonText.text = config.agenda.text
        // The listener sits on the binding root, so a tap anywhere in the inflated layout selects
        // the reason. Reassigning replaces it, so only the latest agenda is reported.
        root.setOnClickListener {
            onReasonClick(config, it)
        }
    }


}
