/*
 * Copies an input stream into a named file in the app's external Documents directory. It closes
 * both streams and returns the destination file.
 */
package sk.rentano.slovenskaposta.helpers

import java.io.File
import java.io.InputStream
import sk.rentano.slovenskaposta.application.PostaApplication

object FileUtils {

fun saveStreamToFile(fileName: String, inputStream: InputStream): File {
    val destinationFile = File(AppDirectories.getDocumentsDir(PostaApplication.instance), fileName)

    inputStream.use { input ->
        destinationFile.outputStream().use { output ->
            input.copyTo(output)
        }
    }

    return destinationFile
}
}
