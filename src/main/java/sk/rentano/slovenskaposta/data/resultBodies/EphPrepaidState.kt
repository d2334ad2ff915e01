/*
 * Converts prepaid state strings from JSON into constants by exact, case-sensitive comparison with
 * each jsonName.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class EphPrepaidState(val jsonName: String) {
    READY("ready"),
    PENDING("pending"),
    REGISTERED("registered"),
    PROVIDED("provided"),
    REJECTED("rejected");

    companion object {
        fun getEphPrepaidStateByState(state: String?): EphPrepaidState? {
            for (ephPrepaidState in values()) {
                if (ephPrepaidState.jsonName == state) {
                    return ephPrepaidState
                }
            }

            // Null or unknown input returns null rather than a default constant.
            return null
        }
    }
}
