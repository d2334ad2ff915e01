/*
 * Carries a barcode and an optional label, which may be null.
 */
package sk.rentano.slovenskaposta.data.payloads

class AddShipmentPayload(
    private val barcode: String,
    private val label: String?
) : BasePayload()
