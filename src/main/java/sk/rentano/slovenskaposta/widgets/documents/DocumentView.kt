/*
 * Renders one document category from a DocumentConfiguration: a subtitle, a hint list, the
 * documents already on file, an action button and an optional error message. setupView fills each
 * part in turn from the configuration's DocumentType and lists. File taps arrive from the adapter
 * through onDocumentClick, while button taps go straight to the listener with the type's DocKind,
 * so both paths end at the same DocumentListener.
 */
package sk.rentano.slovenskaposta.widgets.documents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.DocumentContentBinding
import widgets.documents.adapter.DocumentFileHandler
import widgets.documents.adapter.DocumentFilesAdapter
import widgets.documents.adapter.DocumentFilesAdapter.DocumentFileRow
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.widgets.hint.HintsView

class DocumentView : LinearLayout, DocumentFileHandler, HintsView.HintsListener {
    private val binding: DocumentContentBinding
    private val adapter: DocumentFilesAdapter

    var configuration: DocumentConfiguration? = null
        set(value) {
            field = value
            value?.run {
                setupView(this)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: DocumentConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = DocumentContentBinding.inflate(LayoutInflater.from(context), this, true)

        // The adapter receives this view as its DocumentFileHandler, which is how row taps reach
        // onDocumentClick.
        adapter = DocumentFilesAdapter(this)
        binding.filesAdapterRV.adapter = adapter
    }

    /**
     * Puts the type's description text first, followed by any extra hints, with null hints treated
     * as empty; for example MANDATE with hints ["x"] yields [description string, "x"], while
     * RECLAMATION, whose description is null, yields just ["x"].
     */
    private fun setupHints(configuration: DocumentConfiguration) {
        val hintsList = mutableListOf<String>()
        configuration.type.description?.let { description ->
            val hint = context.getString(description)
            hintsList.add(hint)
        }
        configuration.hints.orEmpty().let { hintsList.addAll(it) }
        binding.hintsView.configuration = HintsView.HintsConfiguration(hintsList, this)

    }

    private fun setupView(configuration: DocumentConfiguration) {
        binding.subtitleText.setText(configuration.type.title)
        setupHints(configuration)

        // Hidden first so that a rebind with no documents does not leave the list visible from an
        // earlier configuration; it is shown only when at least one document is wrapped as a file
        // row.
        binding.filesAdapterRV.visibility = GONE
        if (configuration.documents.isNotEmpty()) {
            binding.filesAdapterRV.visibility = VISIBLE
            val rows = mutableListOf<DocumentFileRow>()
            configuration.documents.forEach { rows.add(DocumentFileRow.DocumentFileItem(it)) }
            adapter.updateItems(rows)
        }

        binding.actionButton.setText(configuration.type.buttonText)
        binding.actionButton.setOnClickListener {
            configuration.listener.onDocKindClick(configuration.type.docKind)
        }

        // Same reset-then-show pattern: the message appears only when error is non-null and is
        // hidden otherwise.
        binding.infoMessageTV.visibility = GONE
        configuration.error?.let {
            binding.infoMessageTV.visibility = VISIBLE
            binding.infoMessageTV.text = it
        }
    }

    override fun onDocumentClick(document: Document) {
        configuration?.listener?.onDocumentClick(document)
    }

    class DocumentConfiguration(
        val type: DocumentType,
        val documents: List<Document>,
        val error: String? = null,
        val hints: List<String>? = null,
        val listener: DocumentListener
    ) : Serializable

    interface DocumentListener {
        fun onDocumentClick(document: Document)
        fun onDocKindClick(docKind: DocKind)
    }

    /**
     * Each constant pairs string resource ids for the title, the optional description and the
     * button label with the DocKind sent on a button tap; the four signing types share one button
     * label, and RECLAMATION has its own label and no description, so it adds no hint.
     */
    enum class DocumentType(
        val title: Int,
        val description: Int?,
        val docKind: DocKind,
        val buttonText: Int
    ) {
        MANDATE(R.string.documents_mandate, R.string.documents_mandate_descr, DocKind.MANDATE, R.string.documents_sign_text),
        AFFIDAVIT(R.string.documents_affidavit, R.string.documents_affidavit_descr, DocKind.AFFIDAVIT, R.string.documents_sign_text),
        INVOICE(R.string.documents_invoice, R.string.documents_invoice_descr, DocKind.INVOICE, R.string.documents_sign_text),
        PAYMENT(R.string.documents_payment, R.string.documents_payment_descr, DocKind.PAYMENT, R.string.documents_sign_text),
        RECLAMATION(R.string.shipment_reclamation, null, DocKind.RECLAMATION, R.string.shipment_reclamation_action)
    }
}
