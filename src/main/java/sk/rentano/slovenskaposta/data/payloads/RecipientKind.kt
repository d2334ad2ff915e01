/*
 * Lists the three recipient kinds, each with its lowercase string value. It also converts to a
 * kind from a raw string or from a ShipmentDeliveryType.
 */
package sk.rentano.slovenskaposta.data.payloads

import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType

enum class RecipientKind(private val kind: String) {

    ADDRESS("address"),
    POST("post"),
    B_BOX("bbox");

    fun getKind(): String{
        return kind
    }

    companion object {
        /**
         * Scans the constants in order and matches exactly and case-sensitively. For example,
         * "post" gives POST, but "POST", unknown strings and null give null.
         */
        fun fromValue(value: String?): RecipientKind?{
            for( kind in values()){
                if (kind.getKind() == value){
                    return kind
                }
            }
            return null
        }

        /**
         * Because this when is an expression over an enum, it must be exhaustive, so adding a
         * ShipmentDeliveryType constant stops compilation until that constant is mapped here.
         */
        fun fromDeliveryType(deliveryType: ShipmentDeliveryType): RecipientKind{
            return when (deliveryType){
                ShipmentDeliveryType.ADDRESS -> ADDRESS
                ShipmentDeliveryType.POST_OR_POINT -> POST
                ShipmentDeliveryType.B_BOX -> B_BOX
            }
        }
    }


}
