/*
 * Wraps a single parcel as a shipment response built on BaseResultBody.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class GetShipmentResultBody(val parcel: ParcelResultBody) : BaseResultBody()
