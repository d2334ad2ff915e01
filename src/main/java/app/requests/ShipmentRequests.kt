/*
 * Gives factory access to the shipment web calls and to the local shipment table, which the
 * observe and clear methods read or empty directly through the application database. Each request
 * type wraps one client call in a NetworkBoundResource. In createCall it reads the base-class
 * payload and passes the shipment id either in an "id" map or as path data. Afterwards,
 * saveCallResult touches the database only for a successful, modified response with a body:
 * fetching one shipment inserts it, changing one rewrites its label, deleting one removes its row,
 * and the rest store nothing.
 */
package app.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.models.ShipmentWithPost
import sk.rentano.slovenskaposta.data.pathData.GetShipmentDocumentPathData
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.AddShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.ChangeShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentsPayload
import sk.rentano.slovenskaposta.data.queryData.GetShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AddShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ChangeShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DocumentType
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentsResultBody
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.ShipmentModel
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

class ShipmentRequests {
    companion object Factory {
        /**
         * Every factory method builds a fresh request. The shipment id given here stays fixed for
         * that request and is sent whenever createCall runs.
         */
        fun addParcelChangeRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<AddParcelChangeResultBody>, AddParcelChangePayload> {
            return AddParcelChangeRequest(shipmentId)
        }

        fun addShipmentRequest(): NetworkBoundResource<NetworkResourceResult<AddShipmentResultBody>, AddShipmentPayload> {
            return AddShipmentRequest()
        }

        fun changeShipmentRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<ChangeShipmentResultBody>, ChangeShipmentPayload> {
            return ChangeShipmentRequest(shipmentId)
        }

        fun deleteShipmentRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<DeleteShipmentResultBody>, DeleteShipmentPayload> {
            return DeleteShipmentRequest(shipmentId)
        }

        /**
         * Empties the local shipment table at once, with no network call. The query methods below
         * then read from an empty table until shipments are inserted again.
         */
        fun clearShipments() {
            ApplicationDatabaseProvider.database.clearShipments()
        }

        /**
         * Called with no argument, it observes shipments in the five listed states: the retained
         * variants and delivering. Pass a list to narrow or widen that set.
         */
        fun observeShipmentsByState(
            types: List<ShipmentState> = listOf(
                ShipmentState.RETAINED,
                ShipmentState.RETAINED_BBOX,
                ShipmentState.RETAINED_POST,
                ShipmentState.RETAINED_POINT,
                ShipmentState.DELIVERING
            )
        ): LiveData<List<ShipmentWithPost>> {
            return ApplicationDatabaseProvider.database.observeShipmentsByState(types)
        }

        fun getParcelChangeRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload> {
            return GetParcelChangeRequest(shipmentId)
        }

        fun getShipmentDocumentRequest(
            shipmentId: String, documentType: DocumentType
        ): NetworkBoundResource<NetworkResourceResult<GetShipmentDocumentResultBody>, GetShipmentDocumentPayload> {
            return GetShipmentDocumentRequest(shipmentId, documentType)
        }

        fun getShipmentRequest(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetShipmentResultBody>, GetShipmentPayload> {
            return GetShipmentRequest(shipmentId)
        }

        fun getShipmentsRequest(): NetworkBoundResource<NetworkResourceResult<GetShipmentsResultBody>, GetShipmentsPayload> {
            return GetShipmentsRequest()
        }

        /**
         * Unlike observeShipmentsByState, this returns plain ShipmentModel rows with no post
         * attached and no state filter.
         */
        fun observeShipments(): LiveData<List<ShipmentModel>> {
            return ApplicationDatabaseProvider.database.observeShipments()
        }

        /**
         * Both the LiveData and its value are nullable, so callers must handle a missing stream as
         * well as a shipment id with no stored row.
         */
        fun observeShipment(shipmentId: String): LiveData<ShipmentModel?>? {
            return ApplicationDatabaseProvider.database.observeShipment(shipmentId)
        }

        private class AddParcelChangeRequest(private val shipmentId: String) :
            NetworkBoundResource<NetworkResourceResult<AddParcelChangeResultBody>,
                    AddParcelChangePayload>() {
            /**
             * The body check runs but nothing is written, so this request changes no local state
             * whatever the response.
             */
            override fun saveCallResult(result: NetworkResourceResult<AddParcelChangeResultBody>) {
                if (result.isSuccess && !result.isNotModified) {
                    result.data?.let {
                        // The result body is not stored
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<AddParcelChangeResultBody>> {
                // The shipment id travels in a map under the "id" key, separately from the
                // payload.
                return PostaWebServiceClient.requests.addParcelChange(payload,
                    hashMapOf("id" to shipmentId))
            }
        }

        private class AddShipmentRequest :
            NetworkBoundResource<NetworkResourceResult<AddShipmentResultBody>, AddShipmentPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<AddShipmentResultBody>) {
                if (result.isSuccess && !result.isNotModified) {
                    result.data?.let {
                        // The result body is not stored
                    }
                }
            }

            /**
             * No id is needed here; everything the server receives comes from the payload.
             */
            override fun createCall(): MutableLiveData<NetworkResourceResult<AddShipmentResultBody>> {
                return PostaWebServiceClient.requests.addShipment(payload)
            }
        }

        private class ChangeShipmentRequest(private val shipmentId: String) :
            NetworkBoundResource<NetworkResourceResult<ChangeShipmentResultBody>,
                    ChangeShipmentPayload>() {
            /**
             * The label written is the one sent in the payload, not one read from the response;
             * the body only has to be non-null. Example: a successful change with label X sets the
             * local row for shipmentId to X, while a not-modified reply leaves the old label.
             */
            override fun saveCallResult(result: NetworkResourceResult<ChangeShipmentResultBody>) {
                if (result.isSuccess && !result.isNotModified) {
                    result.data?.let {
                        ApplicationDatabaseProvider.database.updateShipmentLabel(shipmentId,
                            payload.label)
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<ChangeShipmentResultBody>> {
                return PostaWebServiceClient.requests.changeShipment(payload,
                    hashMapOf("id" to shipmentId))
            }
        }

        private class DeleteShipmentRequest(private val shipmentId: String) :
            NetworkBoundResource<NetworkResourceResult<DeleteShipmentResultBody>,
                    DeleteShipmentPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<DeleteShipmentResultBody>) {
                if (result.isSuccess && !result.isNotModified) {
                    result.data?.let {
                        // Only the local row is removed, and only after the server call succeeds
                        // with a body, so a failed delete keeps the shipment visible locally.
                        ApplicationDatabaseProvider.database.deleteShipment(shipmentId)
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<DeleteShipmentResultBody>> {
                return PostaWebServiceClient.requests.deleteShipment(payload,
                    hashMapOf("id" to shipmentId))
            }
        }

        private class GetParcelChangeRequest(private val shipmentId: String) :
            NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>,
                    GetParcelChangePayload>() {
            override fun saveCallResult(result: NetworkResourceResult<GetParcelChangeResultBody>) {
                if (result.isSuccess && !result.isNotModified) {
                    result.data?.let {
                        // The result body is not stored
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<GetParcelChangeResultBody>> {
                return PostaWebServiceClient.requests.getParcelChange(payload,
                    hashMapOf("id" to shipmentId))
            }
        }

        /**
         * Unlike the id-map requests, this one passes the id as path data and the document type as
         * query data.
         */
        private class GetShipmentDocumentRequest(
            private val shipmentId: String,
            private val documentType: DocumentType
        ) :
            NetworkBoundResource<NetworkResourceResult<GetShipmentDocumentResultBody>,
                    GetShipmentDocumentPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<GetShipmentDocumentResultBody>) {
                // The document body is not cached, so fetching the same document again needs
                // another call.
                if (result.isSuccess && !result.isNotModified) {
                    result.data?.let {
                        // The result body is not stored
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<GetShipmentDocumentResultBody>> {
                return PostaWebServiceClient.requests.getShipmentDocument(payload,
                    GetShipmentDocumentPathData(shipmentId),
                    GetShipmentDocumentQueryData(documentType))
            }
        }

        private class GetShipmentRequest(private val shipmentId: String) :
            NetworkBoundResource<NetworkResourceResult<GetShipmentResultBody>,
                    GetShipmentPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<GetShipmentResultBody>) {
                if (result.isSuccess && !result.isNotModified) {
                    // Turns the returned parcel into a ShipmentModel and inserts it. A
                    // not-modified reply keeps the stored copy unchanged.
                    result.data?.let { body ->
                        val parcel = body.parcel
                        ApplicationDatabaseProvider.database.insertShipment(ShipmentModel(parcel))
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<GetShipmentResultBody>> {
                return PostaWebServiceClient.requests.getShipment(payload,
                    hashMapOf("id" to shipmentId))
            }
        }

        private class GetShipmentsRequest :
            NetworkBoundResource<NetworkResourceResult<GetShipmentsResultBody>, GetShipmentsPayload>() {
            /**
             * The shipment list is never written. In this file, the table is filled only by
             * single-shipment fetches and changed only by the label and delete requests.
             */
            override fun saveCallResult(result: NetworkResourceResult<GetShipmentsResultBody>) {
                // DO NOT SAVE CALL RESULTS FROM THIS CALL
            }

            override fun createCall(): LiveData<NetworkResourceResult<GetShipmentsResultBody>> {
                return PostaWebServiceClient.requests.getShipments(payload)
            }
        }
    }
}
