/*
 * Lists shipment states by their string codes and groups them through isInTransit, isDelivered and
 * isRetained.
 */
package sk.rentano.slovenskaposta.data.models

enum class ShipmentState(val code: String) {
    TRANSIT_THERE("transit_there"),
    RECEIVED("received"),
    DELIVERING("delivering"),
    RETAINED("retained"),
    DELIVERED("delivered"),
    TRANSIT_BACK("transit_back"),
    RETURNED("returned"),
    CANCELED("canceled"),
    UNDELIVERABLE("undeliverable"),

    CUSTOMS("customs"),
    RETAINED_BBOX("retained_bbox"),
    RETAINED_POST("retained_post"),
    RETAINED_POINT("retained_point"),
    ACCEPTED("accepted");

    companion object {

        /**
         * Takes a nullable code; null or an unknown code returns null.
         */
        fun fromCode(code: String?): ShipmentState? {
            return entries.firstOrNull { it.code == code }
        }
    }

    /**
     * RECEIVED counts as in transit, while every RETAINED variant is left to isRetained.
     */
    val isInTransit
        get() = listOf(
            DELIVERING,
            TRANSIT_BACK,
            TRANSIT_THERE,
            RECEIVED
        ).contains(this)

    val isDelivered
        get() = this == DELIVERED

    val isRetained
        get() = listOf(
            RETAINED,
            RETAINED_BBOX,
            RETAINED_POST,
            RETAINED_POINT
        ).contains(this)
}
