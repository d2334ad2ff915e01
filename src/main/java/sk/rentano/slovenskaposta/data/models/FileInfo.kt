/*
 * Serializable file metadata whose file reference is mutable and may be null.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.File
import java.io.Serializable

data class FileInfo(
    val fileName: String,
    val mimeType: String,
    val sizeInBytes: Long,
    var file: File?
) : Serializable
