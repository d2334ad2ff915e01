/*
 * Enum mapping each status constant to its lowercase string.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class EckStatus(val status: String) {
    DP("dp"),
    DC("dc"),
    OZ("oz"),
    AVAILABLE("available");

    companion object {
        /**
         * Exact-match search; unknown or differently cased strings yield null.
         */
        fun getEckStatusByStatus(status: String) = values().find { it.status == status }
    }
}
