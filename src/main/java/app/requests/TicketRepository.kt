/*
 * Three factories, each returning a new NetworkBoundResource for one ticket call. Each createCall
 * forwards only the resource's payload to the matching PostaWebServiceClient.requests method and
 * returns that MutableLiveData. Unlike the customs calls, these calls pass no path map.
 */
package app.requests

import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.payloads.CreateTicketPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteTicketPayload
import sk.rentano.slovenskaposta.data.payloads.GetTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetTicketResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

/**
 * Virtual queue ticket at a post office. Nothing is stored here; the map screen keeps the active
 * ticket itself.
 */
class TicketRepository {

    /**
     * Companion, so callers use TicketRepository.createTicket() without an instance.
     */
    companion object {

        /**
         * Each call builds a fresh anonymous resource, and the three objects share no state.
         */
        fun createTicket(): NetworkBoundResource<NetworkResourceResult<CreateTicketResultBody>, CreateTicketPayload> =
            object : NetworkBoundResource<NetworkResourceResult<CreateTicketResultBody>, CreateTicketPayload>() {
                // Returns the client's MutableLiveData as is, without wrapping it.
                override fun createCall(): MutableLiveData<NetworkResourceResult<CreateTicketResultBody>> =
                    PostaWebServiceClient.requests.createTicket(payload)

                // Empty: nothing from the created ticket is stored.
                override fun saveCallResult(result: NetworkResourceResult<CreateTicketResultBody>) {}
            }

        /**
         * Fetches through the payload alone, with no ticket id added to the request here.
         */
        fun getTicket(): NetworkBoundResource<NetworkResourceResult<GetTicketResultBody>, GetTicketPayload> =
            object : NetworkBoundResource<NetworkResourceResult<GetTicketResultBody>, GetTicketPayload>() {
                override fun createCall(): MutableLiveData<NetworkResourceResult<GetTicketResultBody>> =
                    PostaWebServiceClient.requests.getTicket(payload)

                override fun saveCallResult(result: NetworkResourceResult<GetTicketResultBody>) {}
            }

        /**
         * Deletes with the same pattern, and the resource stores nothing after a delete.
         */
        fun deleteTicket(): NetworkBoundResource<NetworkResourceResult<DeleteTicketResultBody>, DeleteTicketPayload> =
            object : NetworkBoundResource<NetworkResourceResult<DeleteTicketResultBody>, DeleteTicketPayload>() {
                override fun createCall(): MutableLiveData<NetworkResourceResult<DeleteTicketResultBody>> =
                    PostaWebServiceClient.requests.deleteTicket(payload)

                override fun saveCallResult(result: NetworkResourceResult<DeleteTicketResultBody>) {}
            }
    }
}
