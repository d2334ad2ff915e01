/*
 * Lists the ways a new shipment can be delivered, with the icon, title, optional subtitle and info
 * caption resource ids each option displays, and maps them to and from related types.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.RecipientKind
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode

enum class ShipmentDeliveryType(
    val icon: Int,
    val title: Int,
    val subTitle: Int?,
    val captionInfo: Int
) {
    ADDRESS(
        icon = R.drawable.ic_shipment_delivery_type_address_24,
        title = R.string.new_delivery_type_address_title,
        subTitle = null,
        captionInfo = R.string.info_bottom_sheet_new_delivery_type_address_caption
    ),
    POST_OR_POINT(
        icon = R.drawable.ic_shipment_delivery_type_post_24,
        title = R.string.new_delivery_type_post_title,
        subTitle = R.string.new_delivery_type_post_subtitle,
        captionInfo = R.string.info_bottom_sheet_new_delivery_type_post_caption
    ),
    B_BOX(
        icon = R.drawable.ic_shipment_delivery_type_b_box_24,
        title = R.string.new_delivery_type_b_box_title,
        subTitle = null,
        captionInfo = R.string.info_bottom_sheet_new_delivery_type_post_caption
    );

    /**
     * Only POST_OR_POINT maps to the post sub-mode; ADDRESS and B_BOX both fall through to BBOX.
     */
    fun getMapSubMode(): MapFragmentSubMode = when (this) {
        POST_OR_POINT -> MapFragmentSubMode.POST
        else -> MapFragmentSubMode.BBOX
    }


    companion object {
        /**
         * The when has no else branch, so it must cover every RecipientKind; each kind maps to the
         * matching delivery type.
         */
        fun fromRecipientKind(recipientKind: RecipientKind) : ShipmentDeliveryType = when(recipientKind) {
            RecipientKind.ADDRESS -> ADDRESS
            RecipientKind.POST -> POST_OR_POINT
            RecipientKind.B_BOX -> B_BOX
        }
    }
}
