/*
 * Shows one label format as an icon-and-text row and reports the format back when the row is
 * tapped. Assigning a configuration maps its EphDocumentFormat to a local Format entry, which
 * supplies the drawable and two string resources for the row. The listener receives the original
 * EphDocumentFormat, not the mapped Format.
 */
package sk.rentano.slovenskaposta.widgets.addressLabel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.DetailItemBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat

class AddressLabelFormatView : LinearLayout {

    private val binding: DetailItemBinding = DetailItemBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: AddressLabelFormatConfiguration? = null
        set(value) {
            field = value

            value?.let {
                setupView(it)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    private fun setupView(configuration: AddressLabelFormatConfiguration) {
        // Resolved once per assignment. For example, EphDocumentFormat.A4L maps to A4_SMALL, which
        // gives the ic_label_a4 icon with the a4_small title.
        val format = Format.fromEphDocumentFormat(configuration.ephDocumentFormat)

        binding.iconView.setImageResource(format.icon)
        // The title string goes to subtitleView and the dimensions string goes to titleView.
        binding.subtitleView.setText(format.title)
        binding.titleView.setText(format.dimensions)

        binding.root.setOnClickListener { handleFormatClick(configuration, it) }
    }

    private fun handleFormatClick(configuration: AddressLabelFormatConfiguration, view: View?) {
        configuration.listener.onFormatSelected(configuration.ephDocumentFormat)
    }

    /**
     * Each entry holds three resource ids: a drawable, a title string and a dimensions string.
     * Several entries share a drawable, such as C5 and C5_BIANCO.
     */
    enum class Format(val icon: Int, val title: Int, val dimensions: Int) {
        A4(R.drawable.ic_label_a4, R.string.a4, R.string.format_a4_dimensions),
        A4_SMALL(R.drawable.ic_label_a4, R.string.a4_small, R.string.format_a4_small_dimensions),
        A6(R.drawable.ic_label_a6, R.string.a6, R.string.format_a6_dimensions),
        DL(R.drawable.ic_label_dl, R.string.dl, R.string.format_dl_dimensions),
        C5(R.drawable.ic_label_c5, R.string.c5, R.string.format_c5_dimensions),
        C5_BIANCO(R.drawable.ic_label_c5, R.string.c5_bianco, R.string.format_c5_bianco_dimensions),
        C6(R.drawable.ic_label_c6, R.string.c6, R.string.format_c6_dimensions);

        companion object {
            /**
             * Written as a when expression without else, so it compiles only while every
             * EphDocumentFormat value has a branch; adding a value there requires a new mapping
             * here.
             */
            fun fromEphDocumentFormat(ephDocumentFormat: EphDocumentFormat): Format {
                return when (ephDocumentFormat) {
                    EphDocumentFormat.A4 -> A4
                    EphDocumentFormat.A4L -> A4_SMALL
                    EphDocumentFormat.A6 -> A6
                    EphDocumentFormat.DL -> DL
                    EphDocumentFormat.C5 -> C5
                    EphDocumentFormat.C5D -> C5_BIANCO
                    EphDocumentFormat.C6 -> C6
                }
            }
        }
    }

    class AddressLabelFormatConfiguration(val ephDocumentFormat: EphDocumentFormat, val listener: FormatListener): Serializable

    interface FormatListener {
        fun onFormatSelected(ephDocumentFormat: EphDocumentFormat)
    }
}
