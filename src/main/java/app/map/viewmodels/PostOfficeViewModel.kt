/*
 * Keeps the state of the post-office map screen. The search query and selected office live in the
 * SavedStateHandle, while the office list and the list flag are plain fields. Waitings and
 * BBoxSlots each forward the result of one request at a time and detach it before the next load.
 * ActiveTicket forwards successful replies of the shared ticketRequest and schedules reloads on
 * the main thread. ticketRequest must therefore be built before activeTicket.
 */
package app.map.viewmodels

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.PostOfficeRequests
import app.requests.ShipmentRequests
import app.requests.TicketRepository
import mapstates.BottomSheetState
import mapstates.ListState
import mapstates.MapState
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeBBoxSlotsPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeWaitingsPayload
import sk.rentano.slovenskaposta.data.payloads.GetTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeBBoxSlotsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeWaitingsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetTicketResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

class PostOfficeViewModel(state: SavedStateHandle) : AndroidViewModel(PostaApplication.instance) {

    private val savedState = state

    /**
     * Kept in the SavedStateHandle, so it survives process recreation; it reads null until first
     * set.
     */
    var searchQuery: String?
        get() = savedState[SEARCH_QUERY_BUNDLE_KEY]
        set(value) {
            savedState[SEARCH_QUERY_BUNDLE_KEY] = value
        }

    /**
     * A plain field: it stays across configuration changes with the ViewModel but is lost when the
     * process is recreated, unlike searchQuery.
     */
    var postOffices: List<PostOffice>? = null

    /**
     * PostOffice must be a type a Bundle can hold, since setting it writes into the
     * SavedStateHandle.
     */
    var selectedPostOffice: PostOffice?
        get() = savedState[SELECTED_POST_OFFICE_BUNDLE_KEY]
        set(value) {
            savedState[SELECTED_POST_OFFICE_BUNDLE_KEY] = value
        }

    var listShown: Boolean = false

    val mapState = MapState()
    val listState = ListState()
    val bottomSheetState = BottomSheetState()

    fun getPostOfficeById(postOfficeId: String) = PostOfficeRequests.getPostOfficeLive(id = postOfficeId)

    val postOfficeModels: LiveData<List<PostOfficeModel>> = PostOfficeRequests.getPostOfficeListLive()

    /**
     * Declared above activeTicket on purpose: ActiveTicket's init reads ticketRequest.result while
     * the outer class is still being constructed.
     */
    val ticketRequest: NetworkBoundResource<NetworkResourceResult<GetTicketResultBody>, GetTicketPayload> =
        TicketRepository.getTicket()

    /**
     * Customers waiting per service at the office shown in the detail, and the free BBox slots of
     * the BBox shown there. A new load or a cancel first clears the previous office's reply.
     */
    val waitings = Waitings()

    val bBoxSlots = BBoxSlots()

    /**
     * The user's virtual queue ticket: each refresh() asks for it again TICKET_REFRESH_PERIOD_MS
     * later through ticketRequest, whose successful replies it carries. A refresh or a cancel first
     * drops the reply held, so a ticket newly watched never gets the previous ticket's.
     */
    val activeTicket = ActiveTicket()

    /**
     * Set when the ticket could not be read any more (it was processed), so the processed dialog
     * is shown once the map is back.
     */
    var ticketProcessedPending: Boolean = false

    /**
     * Only builds the request for the given shipment; nothing is loaded here and the ViewModel
     * keeps no reference to it.
     */
    fun fetchParcelChange(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetParcelChangeResultBody>, GetParcelChangePayload> =
        ShipmentRequests.getParcelChangeRequest(shipmentId = shipmentId)

    class Waitings : MediatorLiveData<NetworkResourceResult<GetPostOfficeWaitingsResultBody>?>() {
        private var source: LiveData<NetworkResourceResult<GetPostOfficeWaitingsResultBody>>? = null

        // Cancelling first detaches the previous office's source, so a late reply for that office
        // can no longer overwrite the value for the new one.
        fun loadWaitings(postOfficeId: String) {
            cancelWaitings()
            val request = PostOfficeRequests.getPostOfficeWaitings(postOfficeId)
            request.load(GetPostOfficeWaitingsPayload())
            source = request.result.also { addSource(it) { result -> value = result } }
        }

        // Works when no source is held; setting value to null clears the previous office's reply
        // for observers.
        fun cancelWaitings() {
            source?.let { removeSource(it) }
            source = null
            value = null
        }
    }

    class BBoxSlots : MediatorLiveData<NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>?>() {
        private var source: LiveData<NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>>? = null

        /**
         * Same order as loadWaitings: the old source is detached before the new office's request
         * is attached.
         */
        fun loadSlots(postOfficeId: String) {
            cancelSlots()
            val request = PostOfficeRequests.getPostOfficeBBoxSlots(postOfficeId)
            request.load(GetPostOfficeBBoxSlotsPayload())
            source = request.result.also { addSource(it) { result -> value = result } }
        }

        fun cancelSlots() {
            source?.let { removeSource(it) }
            source = null
            value = null
        }
    }

    inner class ActiveTicket : MediatorLiveData<GetTicketResultBody?>() {
        /**
         * Bound to the main looper, so reload runs on the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Kept as one Runnable instance so that removeCallbacks in cancelRefresh finds and drops
         * the pending post.
         */
        private val reload = Runnable { ticketRequest.load(GetTicketPayload()) }

        init {
            // Failed replies and replies with null data are ignored, so the last ticket held stays
            // until refresh or cancelRefresh clears it.
            addSource(ticketRequest.result) { result -> if (result.isSuccess) result.data?.let { value = it } }
        }

        /**
         * Schedules one reload, not a repeating one. With the 10,000 ms period, refresh() at t = 0
         * loads at t = 10,000; calling it again at t = 4,000 cancels that and loads at t = 14,000.
         */
        fun refresh() {
            cancelRefresh()
            handler.postDelayed(reload, TICKET_REFRESH_PERIOD_MS)
        }

        fun cancelRefresh() {
            handler.removeCallbacks(reload)
            value = null
        }
    }

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner = owner, defaultArgs = defaultArgs) {
        /**
         * Ignores key and modelClass and always builds a PostOfficeViewModel with the handle from
         * the owner's registry.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = PostOfficeViewModel(
            state = handle,
        ) as T
    }

    private companion object {
        const val SEARCH_QUERY_BUNDLE_KEY = "SEARCH_QUERY__BUNDLE_KEY"
        const val SELECTED_POST_OFFICE_BUNDLE_KEY = "SELECTED_POST_OFFICE__BUNDLE_KEY"
        const val TICKET_REFRESH_PERIOD_MS = 10_000L
    }
}
