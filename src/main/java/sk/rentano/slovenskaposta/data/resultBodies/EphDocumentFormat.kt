/*
 * Converts a format string, as listed in EphDocument.formats, into a constant by exact match on
 * jsonName.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class EphDocumentFormat(val jsonName: String) {
    A4("a4"),
    A4L("a4l"),
    A6("a6"),
    C5("c5"),
    C5D("c5d"),
    C6("c6"),
    DL("dl");

    companion object {
        fun getEphDocumentFormatByFormat(format: String?): EphDocumentFormat {
            for (ephDocumentFormat in values()) {
                if (ephDocumentFormat.jsonName == format) {
                    return ephDocumentFormat
                }
            }
            // Unknown or null formats fall back to A4 instead of null.
            return A4
        }
    }
}
