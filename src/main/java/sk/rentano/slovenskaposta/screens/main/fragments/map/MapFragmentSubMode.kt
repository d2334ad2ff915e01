/*
 * Chooses between post-office and box selection on the map, tying each choice to a toolbar type
 * and a retained shipment state.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarType

enum class MapFragmentSubMode(val toolbarType: ToolbarType) {
    POST(ToolbarType.MAP_SELECT_POST_OR_POINT),
    BBOX(ToolbarType.MAP_SELECT_B_BOX);

    /**
     * The when covers both constants without an else branch, so adding a constant forces this
     * mapping to be updated.
     */
    val shipmentState: ShipmentState get() {
        return when(this) {
            POST -> ShipmentState.RETAINED_POST
            BBOX -> ShipmentState.RETAINED_BBOX
        }
    }

    companion object {
        /**
         * Any type other than BBOX, null included, falls back to POST; for example,
         * forPostOfficeType(null) returns POST.
         */
        fun forPostOfficeType(type: PostOfficeType?): MapFragmentSubMode {
            return when(type) {
                PostOfficeType.BBOX -> BBOX
                else -> POST
            }
        }
    }
}
