/*
 * Serializable record of a local file with its kind, name, MIME type and size.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.File
import java.io.Serializable
import java.util.UUID
import sk.rentano.slovenskaposta.data.resultBodies.DocKind

data class Document(
    val uuid: String = UUID.randomUUID().toString(),
    val docKind: DocKind,
    val file: File,
    val fileName: String,
    val mimeType: String,
    val size: Long
) : Serializable
