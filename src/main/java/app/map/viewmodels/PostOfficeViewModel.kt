package app.map.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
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
import sk.rentano.slovenskaposta.data.payloads.GetTorvaRexPayload
import sk.rentano.slovenskaposta.data.payloads.GetTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetTorvaRexResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetTicketResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

class PostOfficeViewModel(state: SavedStateHandle) : AndroidViewModel(PostaApplication.getInstance()) {

    private val savedState = state

    /**
     * The query and the selected office are stored in the SavedStateHandle and survive process
     * death. PostOffice must be a type the handle accepts, or setting it throws.
     */
    var searchQuery: String?
        get() = savedState[SEARCH_QUERY_BUNDLE_KEY]
        set(value) {
            savedState[SEARCH_QUERY_BUNDLE_KEY] = value
        }

    /**
     * postOffices and listShown are plain fields. They survive configuration changes with the
     * ViewModel but are lost on process death.
     */
    var postOffices: List<PostOffice>? = null

    var selectedPostOffice: PostOffice?
        get() = savedState[SELECTED_POST_OFFICE_BUNDLE_KEY]
        set(value) {
            savedState[SELECTED_POST_OFFICE_BUNDLE_KEY] = value
        }

    var listShown: Boolean = false

    /**
     * These state holders are created once per ViewModel and are not saved in the handle.
     */
    val mapState = MapState()
    val listState = ListState()
    val bottomSheetState = BottomSheetState()

    fun getPostOfficeById(postOfficeId: String) = PostOfficeRequests.getPostOfficeLive(id = postOfficeId)

    /**
     * Created once when the ViewModel is constructed. Observers share this single LiveData.
     */
    val postOfficeModels: LiveData<List<PostOfficeModel>> = PostOfficeRequests.getPostOfficeListLive()

    val ticketRequest: NetworkBoundResource<NetworkResourceResult<GetTicketResultBody>, GetTicketPayload> =
        TicketRepository.getTicket()

    fun fetchTorvaRex(shipmentId: String): NetworkBoundResource<NetworkResourceResult<GetTorvaRexResultBody>, GetTorvaRexPayload> =
        ShipmentRequests.getTorvaRexRequest(shipmentId = shipmentId)

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner = owner, defaultArgs = defaultArgs) {
        // Always builds a PostOfficeViewModel, whatever modelClass or key is asked for.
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
    }
}
