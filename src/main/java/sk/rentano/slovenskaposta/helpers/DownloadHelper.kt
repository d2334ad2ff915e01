/*
 * Downloads a file over HTTP on an IO coroutine, saves it under the name given in the
 * Content-Disposition header and asks another app to show it. downloadFile runs the whole flow: it
 * connects, passes the header to extractFileName, writes the body with FileUtils.saveStreamToFile,
 * turns the saved file into a content URI with FileProvider and hands that URI to
 * openDownloadedFile. Any exception along the way only closes the connection, and the user is not
 * told.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import app.base.BaseActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.rentano.slovenskaposta.R

private fun BaseActivity<*, *, *, *>.openDownloadedFile(uri: Uri) {
    val openIntent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
        // This grants the app that opens the URI read access to it; assigning flags replaces any
        // flags set earlier.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    try {
        startActivity(openIntent)
    } catch (e: Exception) {
        // Called from a background dispatcher; toasts need the main thread
        runOnUiThread {
            Toast.makeText(this, R.string.open_file_error, Toast.LENGTH_SHORT).show()
        }
    }
}

fun downloadFile(activity: BaseActivity<*, *, *, *>, downloadUrl: String) {
    CoroutineScope(Dispatchers.IO).launch {
        var connection: HttpURLConnection? = null
        try {
            val fileUrl = URL(downloadUrl)
            connection = fileUrl.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()

            // If the header is absent, the !! throws and the catch below ends the download without
            // saving anything.
            val headerField = connection.getHeaderField("Content-Disposition")!!
            val fileName = extractFileName(headerField)

            // A null name, from no match or a name reduced to nothing, skips saving and opening
            // but still disconnects.
            if (fileName != null) {
                val input = connection.inputStream
                val file = FileUtils.saveStreamToFile(fileName, input)
                // The authority must match a FileProvider registered for the app, or getUriForFile
                // throws.
                val uri = FileProvider.getUriForFile(activity,
                    "sk.rentano.slovenskaposta",
                    file
                    )!!
                activity.openDownloadedFile(uri)
            }
            connection.disconnect()
        } catch (e: Throwable) {
            connection?.disconnect()
            // Download failures are silently ignored
        }
    }
}

private fun extractFileName(contentDisposition: String): String? {
    // Group 1 takes the characters after filename= or filename*= up to a semicolon, line break or
    // quote, skipping an optional quote and UTF-n prefix; 'attachment; filename="a.pdf"' and
    // "filename*=UTF-8''a.pdf" both give a.pdf.
    val fileNamePattern = "filename\\*?=['\"]?(?:UTF-\\d['\"]*)?([^;\\r\\n\"']*)['\"]?;?"
    val matcher = Pattern.compile(fileNamePattern).matcher(contentDisposition)
    val rawName = if (matcher.find()) matcher.group(1) else null
    // Keeping only the part after the last slash or backslash turns a name such as "../docs/a.pdf"
    // into "a.pdf".
    val baseName = rawName?.substringAfterLast('/')?.substringAfterLast('\\')
    return baseName?.takeUnless { it.isEmpty() || it == "." || it == ".." }
}
