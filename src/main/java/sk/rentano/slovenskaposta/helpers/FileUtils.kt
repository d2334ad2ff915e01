package sk.rentano.slovenskaposta.helpers

import java.io.File
import java.io.InputStream
import sk.rentano.slovenskaposta.application.PostaApplication

/**
 * Closes the input stream and overwrites any existing file of that name.
 */
fun saveStreamToFile(fileName: String, inputStream: InputStream): File {
    val destinationFile = File(getDocumentsDir(PostaApplication.getContext()), fileName)

    inputStream.use { input ->
        destinationFile.outputStream().use { output ->
            input.copyTo(output)
        }
    }

    return destinationFile
}
