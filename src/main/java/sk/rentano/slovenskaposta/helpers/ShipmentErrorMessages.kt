/*
 * Builds user-facing shipment error texts by filling placeholders in templates: an office name, or
 * min and max bounds on a looked-up decimal error.
 */
package sk.rentano.slovenskaposta.helpers

import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentAttributeDecimal

object ShipmentErrorMessages {

/**
 * Every `{office}` occurrence is replaced.
 */
fun fillOfficePlaceholder(placeholder: String, normalization: String): String =
    placeholder.replace("{office}", normalization)


fun getDecimalErrorMessage(ephShipmentAttributeDecimal: EphShipmentAttributeDecimal): String {
    val resources = PostaApplication.resources
    // A missing resource set or error entry yields an empty message.
    var text = resources?.ephError?.get(ephShipmentAttributeDecimal.error)?.currentText ?: ""
    // Each bound placeholder is replaced only when that bound is set, and otherwise it stays in
    // the text.
    ephShipmentAttributeDecimal.min?.let { text = text.replace("{min}", formatDecimal(it.toDouble())) }
    ephShipmentAttributeDecimal.max?.let { text = text.replace("{max}", formatDecimal(it.toDouble())) }
    return text
}
}
