/*
 * Returns the app's private storage directories from a Context. The two external-storage helpers
 * return nullable File values, so callers must handle null.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import android.os.Environment
import java.io.File

object AppDirectories {

fun getExternalDir(context: Context, type: String?): File? {
    return context.getExternalFilesDir(type)
}

fun getDocumentsDir(context: Context): File? {
    return getExternalDir(context, Environment.DIRECTORY_DOCUMENTS)
}

fun getCacheDir(context: Context): File {
    return context.cacheDir
}

fun getFilesDir(context: Context): File {
    return context.filesDir
}
}
