/*
 * Holds one nullable, mutable error text each for length, width and depth.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import java.io.Serializable

data class SizeError(var lengthError: String?, var widthError: String?, var depthError: String?): Serializable
