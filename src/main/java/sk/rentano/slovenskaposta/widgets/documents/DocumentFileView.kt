/*
 * Shows one document as its file name beside an image, and reports taps on the image to the
 * listener carried in the configuration, passing that document. Each non-null configuration
 * assignment rewrites the text and replaces the click listener, so the callback refers to the most
 * recently bound document.
 */
package sk.rentano.slovenskaposta.widgets.documents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ImageTextBinding5
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Document

class DocumentFileView : LinearLayout {
    private val binding: ImageTextBinding5

    var configuration: DocumentFileConfiguration? = null
        set(value) {
            field = value
            value?.run {
                setupView(this)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: DocumentFileConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ImageTextBinding5.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: DocumentFileConfiguration) {
        binding.textView.text = configuration.document.fileName

        // Only the image reacts to taps; the file name text gets no listener here.
        binding.imageView.setOnClickListener {
            configuration.listener.onDocumentClick(configuration.document)
        }
    }

    class DocumentFileConfiguration(
        val document: Document,
        val listener: DocumentFileListener
    ) : Serializable

    interface DocumentFileListener {
        fun onDocumentClick(document: Document)
    }
}
