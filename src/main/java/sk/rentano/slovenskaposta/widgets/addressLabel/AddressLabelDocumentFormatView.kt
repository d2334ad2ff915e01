/*
 * Shows a label document format followed by two action rows, and passes the user's taps to the
 * configured listener. The three child views are built once in the constructor and stacked
 * vertically. Assigning configuration reconfigures them in place with this view as each child's
 * listener, so every tap goes through here before reaching configuration.listener. Taps that reach
 * this view while configuration is null are dropped.
 */
package sk.rentano.slovenskaposta.widgets.addressLabel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat

/**
 * The chosen label format with its actions below it: change the format and, for formats printed
 * several to a sheet, pick the position.
 */
class AddressLabelDocumentFormatView : LinearLayout, AddressLabelFormatView.FormatListener,
    AddressLabelActionView.ActionListener {

    private val formatView = AddressLabelFormatView(context, null)
    private val changeFormatView = AddressLabelActionView(context, null)
    private val selectPositionView = AddressLabelActionView(context, null)

    var configuration: AddressLabelDocumentFormatConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * Layout inflation calls this two-argument constructor; it delegates with a style attribute of
     * 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        orientation = VERTICAL
        // The order of addView sets the on-screen order: format, change-format action, then
        // position action.
        addView(formatView)
        addView(changeFormatView)
        addView(selectPositionView)
    }

    /**
     * JvmName keeps this method from clashing with the property setter, which has the same JVM
     * signature because nullability is erased.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: AddressLabelDocumentFormatConfiguration) {
        this.configuration = configuration
    }

    private fun setupView(configuration: AddressLabelDocumentFormatConfiguration) {
        formatView.configuration = AddressLabelFormatView.AddressLabelFormatConfiguration(configuration.documentFormat.ephDocumentFormat, this)
        changeFormatView.configuration = AddressLabelActionView.AddressLabelActionConfiguration(AddressLabelActionView.ActionType.CHANGE_FORMAT, this)
        selectPositionView.configuration = AddressLabelActionView.AddressLabelActionConfiguration(AddressLabelActionView.ActionType.SELECT_POSITION, this)
        // For example, A4 and A4L show the position action, while A6, C5, C5D, C6 and DL hide it
        // because their hasPositions is false.
        selectPositionView.visibility = if (configuration.documentFormat.hasPositions) View.VISIBLE else View.GONE
    }

    /**
     * The tapped format is not passed on; the listener only learns that the format row was tapped.
     */
    override fun onFormatSelected(ephDocumentFormat: EphDocumentFormat) {
        configuration?.listener?.onDocumentFormatClick()
    }

    override fun onActionSelected(actionType: AddressLabelActionView.ActionType) {
        configuration?.listener?.onActionSelected(actionType)
    }

    class AddressLabelDocumentFormatConfiguration(val documentFormat: DocumentFormat, val listener: Listener) : Serializable

    interface Listener {
        fun onDocumentFormatClick()
        fun onActionSelected(actionType: AddressLabelActionView.ActionType)
    }

    /**
     * hasPositions marks the sheet formats, whose label position can be chosen.
     */
    enum class DocumentFormat(val ephDocumentFormat: EphDocumentFormat, val hasPositions: Boolean) {
        A4(EphDocumentFormat.A4, true),
        A4L(EphDocumentFormat.A4L, true),
        A6(EphDocumentFormat.A6, false),
        C5(EphDocumentFormat.C5, false),
        C5D(EphDocumentFormat.C5D, false),
        C6(EphDocumentFormat.C6, false),
        DL(EphDocumentFormat.DL, false);

        companion object {
            /**
             * first throws NoSuchElementException when no constant wraps the given format, so each
             * EphDocumentFormat passed in needs a matching constant here.
             */
            fun from(ephDocumentFormat: EphDocumentFormat): DocumentFormat = values().first { it.ephDocumentFormat == ephDocumentFormat }
        }
    }
}
