/*
 * Lists claims in a RecyclerView. Setting a configuration turns its claims into claim rows and
 * spacing rows and hands the full list to a ReclamationAdapter. The adapter is built with this
 * view as its ConfigurableView and attached to the recycler in the init block.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.RecyclerOnlyBinding
import java.io.Serializable
import sentshipment.reclamation.ConfigurableView
import sentshipment.reclamation.ReclamationAdapter
import sk.rentano.slovenskaposta.data.resultBodies.EphClaimResultBody
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class SentShipmentReclamationView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), ConfigurableView {
    private val binding: RecyclerOnlyBinding
    /**
     * Property initializers and init blocks run in declaration order. The adapter is therefore
     * created before the init block below attaches it to the recycler.
     */
    private val adapter = ReclamationAdapter(this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface ReclamationListener

    /**
     * This overrides the ConfigurableView property, so the adapter holding this view can read the
     * same configuration that drives the rows.
     */
    override var configuration: SentShipmentReclamationConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SentShipmentReclamationConfiguration?) {
        this.configuration = configuration
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = RecyclerOnlyBinding.inflate(inflater, this, true)

        binding.recyclerView.adapter = adapter
    }

    data class SentShipmentReclamationConfiguration(
            val claims: List<EphClaimResultBody>,
            val listener: ReclamationListener?) : Serializable

    /**
     * The list starts with a 16-unit space and puts one between claims but none after the last.
     * For example, three claims give space, claim, space, claim, space, claim, which is six rows.
     * An empty list gives a single space row. replaceItems swaps out the rows from any earlier
     * configuration.
     */
    private fun setupView(configuration: SentShipmentReclamationConfiguration) {
        val rows = mutableListOf<ReclamationAdapter.ReclamationRow>()

        rows.add(ReclamationAdapter.ReclamationRow.SpaceRow(SpaceSize.SPACE_16))
        configuration.claims.forEachIndexed { index, claim ->
            rows.add(ReclamationAdapter.ReclamationRow.ClaimRow(claim))
            if (index != configuration.claims.count() - 1) {
                rows.add(ReclamationAdapter.ReclamationRow.SpaceRow(SpaceSize.SPACE_16))
            }
        }

        adapter.replaceItems(rows)
    }
}
