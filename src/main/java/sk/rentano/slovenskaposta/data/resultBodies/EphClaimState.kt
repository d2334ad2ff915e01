/*
 * Maps claim state strings from JSON, such as EphClaimResultBody.state, to constants by exact,
 * case-sensitive comparison with each jsonName.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class EphClaimState(val jsonName: String) {
    CANCELED("canceled"),
    SURVEY("survey"),
    RECEIVED("received"),
    COMPLETED("completed"),
    RESOLVED("resolved");

    companion object {
        fun getEphClaimStateByState(state: String?): EphClaimState? {
            for (ephClaimState in values()) {
                if (ephClaimState.jsonName == state) {
                    return ephClaimState
                }
            }

            // Null, unknown or differently cased input yields null.
            return null
        }
    }
}
