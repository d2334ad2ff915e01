/*
 * Copies a document referenced by an Intent's content URI into a local file and reports the
 * outcome to a listener. setConfiguration stores the configuration and immediately runs delivery.
 * loadDocument reads the file info, name and size limit, calling onUnsupportedFile or
 * onFileTooLarge on failure. deliverDocument passes a saved file to onDocumentReady, and
 * clearCache deletes the documents directory.
 */
package sk.rentano.slovenskaposta.managers

import android.annotation.SuppressLint
import android.content.Intent
import java.io.File
import java.io.Serializable
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.FileInfo
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.helpers.AppDirectories
import sk.rentano.slovenskaposta.helpers.FileInfoHelper
import sk.rentano.slovenskaposta.helpers.FileUtils

object DocumentManager {

    private var configuration: DocumentConfiguration? = null

    @SuppressLint("Recycle")
    private fun loadDocument(intent: Intent): FileInfo? {
        // A missing URI or a null stream returns null without notifying the listener.
        intent.data?.let { uri ->
            PostaApplication.instance.contentResolver.openInputStream(uri)?.use { inputStream ->
                val fileInfo = FileInfoHelper.getFileInfo(PostaApplication.instance, uri)
                // Keeps only the last path segment, so "../a.pdf" becomes "a.pdf"; an empty
                // result, "." or ".." counts as unsupported.
                val fileName = fileInfo?.let { documentFileName(it.fileName) }
                if (fileInfo == null || fileName == null) {
                    configuration?.listener?.onUnsupportedFile()
                } else {
                    val maxDocumentSize: Long? = configuration?.maxSizeInBytes
                    // A null limit means there is no limit, and a size equal to the limit is
                    // accepted.
                    if (maxDocumentSize === null || fileInfo.sizeInBytes <= maxDocumentSize.toLong()) {
                        fileInfo.file = FileUtils.saveStreamToFile(fileName, inputStream)
                        return fileInfo
                    }
                    configuration?.listener?.onFileTooLarge(maxDocumentSize)
                }
            }
        }
        return null
    }

    private fun documentFileName(name: String): String? =
        File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." }

    private fun deliverDocument(configuration: DocumentConfiguration) {
        val fileInfo = loadDocument(configuration.intent)
        // Nothing is delivered when loading failed or no file was saved.
        val file = fileInfo?.file ?: return
        if (fileInfo != null) {
            configuration.listener.onDocumentReady(
                configuration.docKind,
                file,
                fileInfo
            )
        }
    }

    fun clearCache() {
        // If no documents directory is found, nothing is deleted.
        AppDirectories.getDocumentsDir(PostaApplication.instance)?.let { documentsDir ->
            documentsDir.deleteRecursively()
        }
    }

    fun setConfiguration(configuration: DocumentConfiguration?) {
        // The field must be set before delivery, because loadDocument reads the limit and listener
        // from it; passing null only clears it.
        this.configuration = configuration
        configuration?.let { deliverDocument(it) }
    }

    interface DocumentListener {
        fun onDocumentReady(
            docKind: DocKind,
            documentFile: File,
            documentData: FileInfo
        )

        fun onUnsupportedFile()

        fun onFileTooLarge(maxFileSize: Long)
    }

    data class DocumentConfiguration(
        val intent: Intent,
        val docKind: DocKind,
        val maxSizeInBytes: Long?,
        val listener: DocumentListener
    ) : Serializable
}
