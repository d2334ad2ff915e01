/*
 * Pairs a parcel event with the post office it happened at, when that office is known, as one
 * Serializable value.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipment

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

data class HistoryEvent(
		val event: ParcelEventResultBody,
		val postOfficeModel: PostOfficeModel? = null
) : Serializable
