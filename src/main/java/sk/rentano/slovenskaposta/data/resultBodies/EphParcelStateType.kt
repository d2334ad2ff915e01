/*
 * Maps the state string of EphParcelStateResultBody to a constant, comparing it with each
 * constant's state field.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class EphParcelStateType(val state: String) {
    REGISTERED("registered"),
    RECEIVED("received"),
    TRANSIT("transit"),
    RETAINED("retained"),
    DELIVERED("delivered"),
    RETURNED("returned"),
    CANCELED("canceled"),
    UNDELIVERABLE("undeliverable"),
    EXPIRED("expired"),
    DELIVERING("delivering"),
    NO_INFO("noinfo"),
    ACCEPTED("accepted");

    companion object {
        /**
         * For example "noinfo" gives NO_INFO; null or any unlisted string, such as "Delivered",
         * returns null.
         */
        fun getEphState(state: String?): EphParcelStateType? {
            for (ephState in values()) {
                if (ephState.state == state) {
                    return ephState
                }
            }

            return null
        }
    }
}
