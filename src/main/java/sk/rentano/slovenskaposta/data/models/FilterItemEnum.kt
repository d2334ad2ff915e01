/*
 * Filter options, each with a string resource label, an optional code suffix and a default active
 * flag that Filter.allFilters copies into newly built items.
 */
package sk.rentano.slovenskaposta.data.models

import androidx.annotation.StringRes
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.EphParcelStateType

enum class FilterItemEnum(
    @StringRes val translationId: Int,
    val filterCodeSuffix: String? = null,
    val isActive: Boolean = false
) {
    /**
     * TIME1800, ALL and WITHACCESSORY start active; every other entry defaults to inactive.
     */
    TIME1800(R.string.shipment_delivery_time1800, "18:00", true),
    TIME1900(R.string.shipment_delivery_time1900, "19:00"),
    TIME2000(R.string.shipment_delivery_time2000, "20:00"),
    TIME2100(R.string.shipment_delivery_time2100, "21:00"),
    ALL(R.string.all_shipments, null, true),
    IN_TRANSIT(R.string.shipment_state_type_transit),
    RETAINED(R.string.shipment_state_type_retained),
    DELIVERED(R.string.shipment_state_type_delivered),
    WITHACCESSORY(R.string.withaccessory, "p", true),
    WITHOUTACCESSORY(R.string.withoutaccessory),
    /**
     * Shares its label with ALL but, unlike ALL, starts inactive.
     */
    EPH_ALL(R.string.all_shipments, null),
    /**
     * The EPH_ state entries take their suffixes from the matching EphParcelStateType state values
     * rather than fixed strings.
     */
    EPH_TRANSIT(R.string.shipment_state_type_transit, EphParcelStateType.TRANSIT.state),
    EPH_RETAINED(R.string.shipment_state_type_retained, EphParcelStateType.RETAINED.state),
    EPH_DELIVERED(R.string.shipment_state_type_delivered, EphParcelStateType.DELIVERED.state),
    EPH_EXPIRED(R.string.shipment_state_type_expired, EphParcelStateType.EXPIRED.state),
}
