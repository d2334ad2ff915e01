/*
 * Builds one-off network requests for the EPH shipment, payment and post search endpoints, each
 * returned from a companion factory as an anonymous NetworkBoundResource subclass. A factory only
 * captures its arguments. The path or query data object is built inside createCall, so nothing
 * reaches PostaWebServiceClient until the resource asks for the call. Each request sends the
 * resource's payload together with any path or query data, and the LiveData the client returns is
 * handed back unchanged. Every saveCallResult here is empty, so no response from these requests is
 * written to the database or to preferences.
 */
package app.requests

import androidx.lifecycle.LiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.models.FilterItemEnum
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentDocumentPathData
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPathData
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.pathData.StartEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPaymentPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentsPayload
import sk.rentano.slovenskaposta.data.payloads.SearchEphPostPayload
import sk.rentano.slovenskaposta.data.payloads.SendEphPaymentPayload
import sk.rentano.slovenskaposta.data.payloads.SendEphShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.StartEphPaymentPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateEphShipmentPayload
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentsQueryData
import sk.rentano.slovenskaposta.data.queryData.Scope
import sk.rentano.slovenskaposta.data.queryData.SearchEphPostQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentPaymentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SearchEphPostResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SendEphPaymentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SendEphShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.StartEphPaymentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

/**
 * EPH Requests
 */
class EphRequests {
    
    /**
     * The factories live in the companion, so callers use EphRequests.getEphShipment(...) without
     * creating an instance. The class holds no state, and each call returns a new resource object.
     */
    companion object {
        
        /** Requests */
        fun getEphShipmentPayment(pathData: GetEphShipmentPaymentPathData): NetworkBoundResource<NetworkResourceResult<GetEphShipmentPaymentResultBody>, GetEphShipmentPaymentPayload> =
            object : NetworkBoundResource<NetworkResourceResult<GetEphShipmentPaymentResultBody>, GetEphShipmentPaymentPayload>() {
                
                // The caller's path data is passed straight through with the payload first.
                // startEphPayment instead passes path data first, and in each case the order must
                // match the matching client method's parameters.
                override fun createCall(): LiveData<NetworkResourceResult<GetEphShipmentPaymentResultBody>> {
                    // run here has no receiver and just returns its last expression, the client's
                    // LiveData, so the block adds no scoping of its own.
                    return run {
                        PostaWebServiceClient.requests.getEphShipmentPayment(payload, pathData)
                    }
                }
                
                // This is a no-op, so a received payment result is not persisted by this resource.
                // The same holds for every saveCallResult below.
                override fun saveCallResult(result: NetworkResourceResult<GetEphShipmentPaymentResultBody>) {}
            }
        
        fun getEphShipmentDocument(shipmentId: String, queryData: GetEphShipmentDocumentQueryData): NetworkBoundResource<NetworkResourceResult<GetEphShipmentDocumentResultBody>, GetEphShipmentDocumentPayload> =
            object : NetworkBoundResource<NetworkResourceResult<GetEphShipmentDocumentResultBody>, GetEphShipmentDocumentPayload>() {
                
                override fun createCall(): LiveData<NetworkResourceResult<GetEphShipmentDocumentResultBody>> {
                    return run {
                        // The shipment id is wrapped only when the call is created. The query data
                        // was built by the caller and is forwarded as it is.
                        val pathData = GetEphShipmentDocumentPathData(shipmentId)
                        PostaWebServiceClient.requests.getEphShipmentDocument(payload, pathData, queryData)
                    }
                }
                
                override fun saveCallResult(result: NetworkResourceResult<GetEphShipmentDocumentResultBody>) {}
            }
        
        fun getEphShipment(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetEphShipmentResultBody>, GetEphShipmentPayload> =
            object : NetworkBoundResource<NetworkResourceResult<GetEphShipmentResultBody>, GetEphShipmentPayload>() {
                
                override fun createCall(): LiveData<NetworkResourceResult<GetEphShipmentResultBody>> {
                    return run {
                        // Example: getEphShipment("A1") builds GetEphShipmentPathData("A1") and
                        // requests that single shipment with the resource's payload.
                        val pathData = GetEphShipmentPathData(shipmentId)
                        PostaWebServiceClient.requests.getEphShipment(payload, pathData)
                    }
                }
                
                override fun saveCallResult(result: NetworkResourceResult<GetEphShipmentResultBody>) {}
            }
        
        /**
         * Lists shipments one page at a time: offset is where the page starts and limit caps its
         * size, defaulting to 51 when omitted. A null state or search goes into the query data as
         * null, not as an empty filter.
         */
        fun getEphShipments(state: FilterItemEnum?, search: String?, offset: Long, limit: Int = 51): NetworkBoundResource<NetworkResourceResult<GetEphShipmentsResultBody>, GetEphShipmentsPayload> =
            object : NetworkBoundResource<NetworkResourceResult<GetEphShipmentsResultBody>, GetEphShipmentsPayload>() {
                
                override fun createCall(): LiveData<NetworkResourceResult<GetEphShipmentsResultBody>> {
                    return run {
                        // Example: getEphShipments(null, "abc", 102) produces
                        // GetEphShipmentsQueryData(null, "abc", 102, 51) at call time.
                        val queryData = GetEphShipmentsQueryData(state, search, offset, limit)
                        PostaWebServiceClient.requests.getEphShipments(payload, queryData)
                    }
                }
                
                override fun saveCallResult(result: NetworkResourceResult<GetEphShipmentsResultBody>) {}
            }
        
        fun searchEphPost(query: String, scope: Scope): NetworkBoundResource<NetworkResourceResult<SearchEphPostResultBody>, SearchEphPostPayload> =
            object : NetworkBoundResource<NetworkResourceResult<SearchEphPostResultBody>, SearchEphPostPayload>() {
                
                override fun createCall(): LiveData<NetworkResourceResult<SearchEphPostResultBody>> {
                    return run {
                        // The query text and scope are combined only here, with no checks in the
                        // factory, so an empty query string is forwarded as it is.
                        val queryData = SearchEphPostQueryData(query, scope)
                        PostaWebServiceClient.requests.searchEphPost(payload, queryData)
                    }
                }
                
                override fun saveCallResult(result: NetworkResourceResult<SearchEphPostResultBody>) {}
            }
        
        /**
         * Takes no arguments, because createCall forwards nothing but the resource's payload.
         * Everything the payment send needs must therefore be in that payload.
         */
        fun sendEphPayment(): NetworkBoundResource<NetworkResourceResult<SendEphPaymentResultBody>, SendEphPaymentPayload> =
            object : NetworkBoundResource<NetworkResourceResult<SendEphPaymentResultBody>, SendEphPaymentPayload>() {
                
                override fun createCall(): LiveData<NetworkResourceResult<SendEphPaymentResultBody>> {
                    return run {
                        PostaWebServiceClient.requests.sendEphPayment(payload)
                    }
                }
                
                override fun saveCallResult(result: NetworkResourceResult<SendEphPaymentResultBody>) {}
            }
        
        /**
         * Like sendEphPayment, the shipment data travels only in the payload, and no path or query
         * data is built.
         */
        fun sendEphShipment(): NetworkBoundResource<NetworkResourceResult<SendEphShipmentResultBody>, SendEphShipmentPayload> =
            object : NetworkBoundResource<NetworkResourceResult<SendEphShipmentResultBody>, SendEphShipmentPayload>() {
                
                override fun createCall(): LiveData<NetworkResourceResult<SendEphShipmentResultBody>> {
                    return run {
                        PostaWebServiceClient.requests.sendEphShipment(payload)
                    }
                }
                
                override fun saveCallResult(result: NetworkResourceResult<SendEphShipmentResultBody>) {}
            }
        
        fun startEphPayment(pathData: StartEphShipmentPaymentPathData): NetworkBoundResource<NetworkResourceResult<StartEphPaymentResultBody>, StartEphPaymentPayload> =
            object : NetworkBoundResource<NetworkResourceResult<StartEphPaymentResultBody>, StartEphPaymentPayload>() {
                
                override fun createCall(): LiveData<NetworkResourceResult<StartEphPaymentResultBody>> {
                    return run {
                        // Arguments are passed by position with the path data first, so this order
                        // must match the client's startEphPayment parameter list.
                        PostaWebServiceClient.requests.startEphPayment(pathData, payload)
                    }
                }
                
                override fun saveCallResult(result: NetworkResourceResult<StartEphPaymentResultBody>) {}
            }
        
        /**
         * A payload-only request like the two send calls, but with its own payload and result body
         * types.
         */
        fun validateEphShipment(): NetworkBoundResource<NetworkResourceResult<ValidateEphShipmentResultBody>, ValidateEphShipmentPayload> =
            object : NetworkBoundResource<NetworkResourceResult<ValidateEphShipmentResultBody>, ValidateEphShipmentPayload>() {
                
                override fun createCall(): LiveData<NetworkResourceResult<ValidateEphShipmentResultBody>> {
                    return run {
                        PostaWebServiceClient.requests.validateEphShipment(payload)
                    }
                }
                
                override fun saveCallResult(result: NetworkResourceResult<ValidateEphShipmentResultBody>) {}
            }
    }
}
