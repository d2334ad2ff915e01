/*
 * Resolves a URI to a FileInfo holding display name, MIME type and size, or returns null when any
 * of the three stays unknown. For file: URIs the values are read from the file itself, and the
 * MIME type is guessed from the lowercased extension if the resolver gives none. For content: URIs
 * the name and size come from the provider's OpenableColumns row, and the MIME type comes only
 * from the resolver. Any other scheme leaves name and size null, which always gives null.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import sk.rentano.slovenskaposta.data.models.FileInfo

object FileInfoHelper {

fun getFileInfo(context: Context, uri: Uri): FileInfo? {
    val contentResolver = context.contentResolver
    var fileName: String? = null
    var mimeType: String? = contentResolver.getType(uri)
    var size: Long? = null

    when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> {
            val file = File(uri.path)
            fileName = file.name
            size = file.length()
            // The extension is lowercased before lookup, so "report.PDF" is looked up as "pdf".
            mimeType = mimeType ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        }

        ContentResolver.SCHEME_CONTENT -> {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                // A null cursor or one with no rows leaves name and size null, so the function
                // returns null.
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    fileName = cursor.getString(nameIndex)
                    size = cursor.getLong(sizeIndex)
                }
            }
        }
    }

    return if (fileName == null || mimeType == null || size == null) {
        null
    } else {
        FileInfo(fileName, mimeType, size, null)
    }
}
}
