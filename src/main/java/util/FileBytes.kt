package util

import java.io.File

/**
 * Reads the whole file into memory.
 */
fun File.toBytes(): ByteArray = readBytes()
