/*
 * Shows a two-tab shipments screen: the left tab holds received shipments and the right tab holds
 * sent shipments, with a row of filter chips and a search toolbar above them. Received shipments
 * are loaded through the view model, using a cursor read from preferences, and are filtered and
 * searched locally in their adapter. Sent shipments are fetched page by page through
 * NetworkBoundResource requests, which the view model's sent offset drives. An auto-track banner
 * is rebuilt from the auto-track models and persisted in preferences. All parts share state
 * through handler.menuState, handler.refreshState and the view model's swipe-refresh, banner and
 * filter LiveData.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.shipments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidutil.hideKeyboard
import app.base.BaseFragment
import app.ui.binding.SearchListBinding
import filters.PostsFilterAdapter
import filters.PostsFilterListener
import app.requests.AccountTasks
import app.requests.AutoTrackRequests
import network.resource.NetworkBoundResource
import app.shipments.adapter.ShipmentsAdapter
import app.shipments.adapter.ShipmentsRowHandler
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.AutoTrack
import sk.rentano.slovenskaposta.data.models.FilterItem
import sk.rentano.slovenskaposta.data.models.FilterItemEnum
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.payloads.GetAutotrackPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAutoTrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentsResultBody
import sk.rentano.slovenskaposta.database.models.AutoTrackModel
import sk.rentano.slovenskaposta.database.models.ShipmentModel
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.checkShipmentsCount
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.account.activity.BackMode
import sk.rentano.slovenskaposta.screens.main.ShipmentsRefreshState
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.viewModels.ShipmentsFragmentViewModel
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenuView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarSearchView
import app.network.volley.BaseResponseHandler

/**
 * Acts as the listener for shipment rows, filter chips, the search toolbar and the tab menu, so
 * every user action on this screen arrives here.
 */
class ShipmentsFragment :
    BaseFragment<SearchListBinding, ShipmentsFragmentViewModel, ShipmentsView>(),
    ShipmentsRowHandler,
    PostsFilterListener,
    ToolbarSearchView.ToolbarSearchListener,
    TabMenuView.TabMenuListener {

    override fun inflateBinding(layoutInflater: LayoutInflater): SearchListBinding {
        return SearchListBinding.inflate(layoutInflater)
    }

    /**
     * The factory is built with this fragment.
     */
    override val viewModel: ShipmentsFragmentViewModel by viewModels {
        ShipmentsFragmentViewModel.Factory(this)
    }
    /**
     * Holds the latest auto-track request and is replaced on each loadAutoTrack call;
     * observeAutoTrackRequest attaches to this field.
     */
    private var autoTrackRequest: NetworkBoundResource<NetworkResourceResult<GetAutoTrackResultBody>, GetAutotrackPayload>? =
        null
    private var autoTrackModelsLiveData: LiveData<List<AutoTrackModel>>? = null
    /**
     * Holds the most recent sent-shipments request; observeEphShipments compares a finished
     * request against this field to drop results from requests that were replaced before they
     * returned.
     */
    private var ephShipmentsRequest: NetworkBoundResource<NetworkResourceResult<GetEphShipmentsResultBody>, GetEphShipmentsPayload>? =
        null

    /**
     * Reassigned both by observeUser and by every loadEphShipments call, so it holds whichever
     * user LiveData was requested last.
     */
    private var userLiveData: LiveData<UserModel?>? = null
    /**
     * There is one adapter per tab; both are handed to the tab menu in setupTabMenu, and the sort
     * logic in sortShipments applies to both.
     */
    private val receivedShipmentsAdapter = ShipmentsAdapter(this)
    private val sentShipmentsAdapter = ShipmentsAdapter(this)

    /**
     * The chip adapters are swapped into binding.recyclerView by the menu-state observer in
     * setupToolbar, according to the selected tab.
     */
    private val receivedFilterAdapter = PostsFilterAdapter(this)
    private val sentFilterAdapter = PostsFilterAdapter(this)

    /**
     * LiveData observers for the user, auto-track, banner and refresh state are registered first.
     * The view pieces are wired after them, and the menu-state and received-shipment observers
     * come last.
     */
    override fun setupView(binding: SearchListBinding, context: Context) {
        observeUser()
        observeAutoTrackModels(context)
        observeAutoTrack(context)
        observeBanner()
        observeRefreshState()

        setupToolbar()
        setupActionButton()
        setupTabMenu()
        setupRecyclerView()
        setupFilters()
        observeMenuState()
        observeShipments()
    }

    /**
     * The request is skipped only when a stored auto-track exists with closedByUser set; with no
     * value yet, it always runs. The result observer is attached before load and does nothing with
     * the value.
     */
    private fun loadAutoTrack() {
        val autoTrackData = viewModel.getAutoTrack().value
        if (autoTrackData == null || !autoTrackData.closedByUser) {
            autoTrackRequest = AutoTrackRequests.getAutoTrack()
            observeAutoTrackRequest()
            autoTrackRequest?.load(GetAutotrackPayload())
        }
    }

    /**
     * A null cursor is passed when the fragment has no context. The loading observer is
     * re-registered on each call. Only a tab switch starts the spinner; other callers post a
     * non-refreshing state.
     */
    private fun loadReceivedShipments(isTabSwitch: Boolean) {
        val cursor = context?.let {
            PreferenceHelper.getStringPreference(
                "TRACKING_SHIPMENTS_CURSOR_SHARED_PREFERENCES_KEY_V2",
                it,
            )
        }
        viewModel.loadShipments(cursor)

        observeLoading()
        viewModel.getReceivedSwipeRefresh().postValue(
            SwipeRefreshState.fromRefreshing(isRefreshing = isTabSwitch),
        )
    }

    /**
     * Login is checked once per call against a fresh user LiveData. When the user is logged out,
     * no request is made and the spinner state is set to FINISHED. When resetOffset is true, the
     * offset is zeroed before the view model hands out the request source, so paging restarts from
     * the first page.
     */
    private fun loadEphShipments(isTabSwitch: Boolean, resetOffset: Boolean) {
        userLiveData = AccountTasks.observeUser()
        userLiveData?.observeOnce(viewLifecycleOwner) {
            if (it?.isUserLoggedIn() == true) {
                if (resetOffset) {
                    viewModel.setSentOffset(0)
                }
                ephShipmentsRequest = viewModel.getSentShipmentsSource()
                observeEphShipments(resetOffset)
                ephShipmentsRequest?.load(GetEphShipmentsPayload())
                viewModel.getSentSwipeRefresh().postValue(
                    SwipeRefreshState.fromRefreshing(isRefreshing = isTabSwitch),
                )
            } else {
                viewModel.getSentSwipeRefresh().postValue(SwipeRefreshState.FINISHED)
            }
        }
    }

    /**
     * Returns null for a null id and for an id the view model cannot resolve; otherwise it wraps
     * the stored office in a PostOffice.
     */
    private fun findPostOffice(postOfficeId: String?): PostOffice? {
        return postOfficeId?.let { id ->
            viewModel.getPostOffice(id)?.let { PostOffice(it) }
        }
    }

    /**
     * Runs on every user emission: received shipments load without a spinner, sent shipments
     * restart at offset 0, and the auto-track request runs.
     */
    private fun loadAll() {
        loadReceivedShipments(false)
        loadEphShipments(false, true)
        loadAutoTrack()
    }

    /**
     * Existing observers are removed first so that repeated calls leave exactly one. Each value
     * feeds its bannerType to the banner LiveData and is saved under the same preference key that
     * observeAutoTrackModels reads back.
     */
    private fun observeAutoTrack(context: Context) {
        viewModel.getAutoTrack().removeObservers(viewLifecycleOwner)
        viewModel.getAutoTrack().observe(viewLifecycleOwner) { autoTrack ->
            viewModel.getBannerType().postValue(autoTrack.bannerType)
            PreferenceHelper.putObjectPreference(
                "AUTO_TRACK__SHARED_PREFERENCES_KEY",
                autoTrack,
                context,
            )
        }
    }

    private fun observeAutoTrackRequest() {
        autoTrackRequest?.result?.observeOnce(viewLifecycleOwner) {}
    }

    /**
     * Each list of models loads the stored AutoTrack, or a default one when none is stored, so
     * fields such as closedByUser survive. Only the two verified flags are refreshed from the
     * list. Posting the result triggers observeAutoTrack, which saves it back.
     */
    private fun observeAutoTrackModels(context: Context) {
        autoTrackModelsLiveData = AutoTrackRequests.observeAutoTracks()
        autoTrackModelsLiveData?.removeObservers(viewLifecycleOwner)
        autoTrackModelsLiveData?.observe(viewLifecycleOwner) { autoTrackModels ->
            val autotrack = PreferenceHelper.getObjectPreference(
                "AUTO_TRACK__SHARED_PREFERENCES_KEY",
                context,
                AutoTrack::class.java,
            ) ?: AutoTrack()
            autotrack.verifiedEmail = AutoTrack.hasEmailItem(autoTrackModels)
            autotrack.verifiedPhone = AutoTrack.hasPhoneItem(autoTrackModels)
            viewModel.getAutoTrack().postValue(autotrack)
        }
    }

    /**
     * A null banner type removes the banner from the received list; onSearch posts null to hide it
     * during search.
     */
    private fun observeBanner() {
        viewModel.getBannerType().removeObservers(viewLifecycleOwner)
        viewModel.getBannerType().observe(viewLifecycleOwner) { bannerType ->
            if (bannerType == null) {
                receivedShipmentsAdapter.removeBanner()
            } else {
                receivedShipmentsAdapter.showBanner(bannerType)
            }
        }
    }

    /**
     * The request is captured locally so the identity check can ignore a result whose request has
     * since been replaced in ephShipmentsRequest, for example by a quick filter change. Any result
     * from the current request stops the spinner. A success with a null body does nothing more,
     * and a body with ok false shows the failure toast.
     */
    private fun observeEphShipments(clear: Boolean) {
        val request = ephShipmentsRequest
        request?.result?.observeOnce(
            viewLifecycleOwner,
        ) { networkResult: NetworkResourceResult<GetEphShipmentsResultBody> ->
            if (request !== ephShipmentsRequest) return@observeOnce

            viewModel.getSentSwipeRefresh().postValue(SwipeRefreshState.FINISHED)
            if (networkResult.isSuccess) {
                networkResult.data?.let { body ->
                    if (body.ok) {
                        showEphShipments(body, clear)
                    } else {
                        context?.let {
                            Toast.makeText(it, R.string.get_sent_shipments_failed, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            } else {
                // A failure whose code equals BaseResponseHandler.NO_STATUS_CODE shows no toast. Any
                // other failure code does.
                if (networkResult.code != BaseResponseHandler.NO_STATUS_CODE) {
                    context?.let {
                        Toast.makeText(it, R.string.get_sent_shipments_failed, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * A true value stops the received spinner and is then replaced by null, so the same flag is
     * not acted on again when the observer is re-registered on the next load.
     */
    private fun observeLoading() {
        viewModel.getLoading().removeObservers(viewLifecycleOwner)
        viewModel.getLoading().observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                viewModel.getReceivedSwipeRefresh().postValue(SwipeRefreshState.FINISHED)
                viewModel.getLoading().postValue(null)
            }
        }
    }

    /**
     * Each request is reset to NOTHING after it is handled, so one posted INCOMING or SENT
     * triggers a single reload. SENT always restarts paging at offset 0.
     */
    private fun observeRefreshState() {
        handler.refreshState.removeObservers(viewLifecycleOwner)
        handler.refreshState.observe(viewLifecycleOwner) {
            when (it) {
                ShipmentsRefreshState.INCOMING -> {
                    loadReceivedShipments(false)
                    handler.refreshState.postValue(ShipmentsRefreshState.NOTHING)
                }

                ShipmentsRefreshState.SENT -> {
                    loadEphShipments(false, true)
                    handler.refreshState.postValue(ShipmentsRefreshState.NOTHING)
                }

                else -> {}
            }
        }
    }

    /**
     * The existing menu-state object is mutated and reposted so that both menu-state observers
     * rerun with the new account. Every emission also reloads all data, including the first one.
     */
    private fun observeUser() {
        userLiveData = AccountTasks.observeUser()
        userLiveData?.removeObservers(viewLifecycleOwner)
        userLiveData?.observe(viewLifecycleOwner) { user ->
            val menuState = handler.menuState.value
            menuState?.userAccount = user?.user
            handler.menuState.postValue(menuState)
            loadAll()
        }
    }

    /**
     * The first chip is preselected, matching the ALL filter that onSearchClosed restores for
     * the received tab.
     */
    private fun setupReceivedFilters() {
        // Builds seven items: four chips (ALL, IN_TRANSIT, RETAINED, DELIVERED) with an 8-size
        // spacer between each pair.
        val filterItems = mutableListOf<PostsFilterAdapter.Item>()
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.ALL,
                    true,
                ),
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.SpaceRow(
                SpaceSize.SPACE_8,
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.IN_TRANSIT,
                    false,
                ),
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.SpaceRow(
                SpaceSize.SPACE_8,
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.RETAINED,
                    false,
                ),
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.SpaceRow(
                SpaceSize.SPACE_8,
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.DELIVERED,
                    false,
                ),
            ),
        )
        receivedFilterAdapter.submitItems(filterItems)
    }

    private fun setupSentFilters() {
        // Builds ten items: five chips, from EPH_ALL (preselected) to EPH_EXPIRED, each followed
        // by an 8-size spacer, including the last one.
        val filterItems = mutableListOf<PostsFilterAdapter.Item>()
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.EPH_ALL,
                    true,
                ),
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.SpaceRow(
                SpaceSize.SPACE_8,
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.EPH_TRANSIT,
                    false,
                ),
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.SpaceRow(
                SpaceSize.SPACE_8,
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.EPH_RETAINED,
                    false,
                ),
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.SpaceRow(
                SpaceSize.SPACE_8,
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.EPH_DELIVERED,
                    false,
                ),
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.SpaceRow(
                SpaceSize.SPACE_8,
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.FilterRow(
                FilterItem(
                    FilterItemEnum.EPH_EXPIRED,
                    false,
                ),
            ),
        )
        filterItems.add(
            PostsFilterAdapter.Item.SpaceRow(
                SpaceSize.SPACE_8,
            ),
        )
        sentFilterAdapter.submitItems(filterItems)
    }

    /**
     * A single-row list holding only the computed empty item is built on every emission. It
     * replaces the current tab's content only when that tab's empty flag is set; otherwise it is
     * discarded.
     */
    private fun observeMenuState() {
        handler.menuState.observe(viewLifecycleOwner) { menuState ->
            val list = mutableListOf<ShipmentsAdapter.ShipmentListItem>()
            list.add(ShipmentsAdapter.ShipmentListItem.EmptyItem(menuState.computeEmptyType()))
            when (menuState.tabMenu) {
                TabMenu.LEFT -> {
                    if (menuState.showReceivedShipmentsEmpty) {
                        receivedShipmentsAdapter.setItems(list)
                    }
                }

                TabMenu.RIGHT -> {
                    if (menuState.showSentShipmentsEmpty) {
                        sentShipmentsAdapter.setItems(list)
                    }
                }
            }
        }
    }

    private fun setupActionButton() {
        binding?.actionButton?.setOnClickListener {
            handler.openNewShipment()
        }
    }

    private fun setupFilters() {
        setupReceivedFilters()
        setupSentFilters()
    }

    /**
     * The chip row scrolls horizontally. Nothing is configured when the fragment has no context.
     */
    private fun setupRecyclerView() {
        val context = context ?: return
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Every emission stops the received spinner and updates the empty flag. An empty list does not
     * clear the adapter here; the empty row comes through observeMenuState. A one-shot observer
     * then clears a pending INCOMING refresh request.
     */
    private fun observeShipments() {
        viewModel.getShipments().removeObservers(viewLifecycleOwner)
        viewModel.getShipments().observe(viewLifecycleOwner) { shipments ->
            checkShipmentsCount(shipments)
            viewModel.getReceivedSwipeRefresh().postValue(SwipeRefreshState.FINISHED)
            viewModel.updateReceivedEmpty(handler.menuState, shipments.isEmpty())
            if (shipments.isNotEmpty()) {
                showReceivedShipments(shipments)
            }
            handler.refreshState
                .observeOnce(
                    viewLifecycleOwner,
                    fun(it: ShipmentsRefreshState?) {
                        when (it) {
                            ShipmentsRefreshState.INCOMING -> {
                                handler.refreshState.postValue(ShipmentsRefreshState.NOTHING)
                            }

                            else -> {}
                        }
                    },
                )
        }
    }

    /**
     * The tab menu receives both swipe-refresh LiveData objects and both adapters, so posting to
     * those LiveData values drives its spinners and scroll-to-top behaviour.
     */
    private fun setupTabMenu() {
        binding?.tabMenuView?.configuration = TabMenuView.TabMenuConfiguration(
            TabMenuView.TabMenuType.SHIPMENTS,
            viewModel.getReceivedSwipeRefresh(),
            viewModel.getSentSwipeRefresh(),
            receivedShipmentsAdapter,
            sentShipmentsAdapter,
            viewLifecycleOwner,
            this,
        )
    }

    /**
     * Both search-view sync and the tab's chip adapter follow menuState. The search icon is shown
     * only outside search when the current tab has shipments. Without an account, the sent tab is
     * always marked empty.
     */
    private fun setupToolbar() {
        binding?.searchView?.configuration = ToolbarSearchView.ToolbarSearchConfiguration(
            ToolbarSearchView.ToolbarSearchType.SHIPMENTS,
            this,
        )

        handler.menuState.observe(viewLifecycleOwner) { menuState ->

            binding?.tabMenuView?.selectTab(menuState.tabMenu)
            binding?.searchView?.tabMenu = menuState.tabMenu

            binding?.searchView?.setUserAccount(menuState.userAccount)

            binding?.searchView?.setSearchIconVisible(
                !handler.isSearchActive && menuState.hasShipmentsInTab())

            binding?.searchView?.setUserHeaderVisible(
                !handler.isSearchActive && menuState.userAccount != null,
            )

            if (menuState.userAccount == null) {
                viewModel.updateSentEmpty(handler.menuState, true)
            }

            when (menuState.tabMenu) {
                TabMenu.LEFT -> {
                    binding?.recyclerView?.adapter = receivedFilterAdapter
                }

                TabMenu.RIGHT -> {
                    binding?.recyclerView?.adapter = sentFilterAdapter
                }
            }
        }
    }

    /**
     * Items are sorted, then the stored active filter and query are applied again, so a reload
     * keeps what the user has filtered. Any current banner is shown again afterwards.
     */
    private fun showReceivedShipments(shipments: List<ShipmentModel>) {
        val list = mutableListOf<ShipmentsAdapter.ShipmentListItem>()
        list.addAll(
            sortShipments(shipments.map {
                ShipmentsAdapter.ShipmentListItem.ReceivedShipmentItem(
                    Shipment(it),
                    postOffice = findPostOffice(it.state?.on),
                )
            }),
        )

        receivedShipmentsAdapter.setAllItems(list)
        receivedShipmentsAdapter.filter(
            viewModel.getReceivedActiveFilter(),
            viewModel.getReceivedSearchQuery(),
        )
        viewModel.getBannerType().value?.let {
            receivedShipmentsAdapter.showBanner(it)
        }
    }

    private fun showEphShipments(body: GetEphShipmentsResultBody, resetOffset: Boolean) {
        val ephShipments = body.ephShipments.toList()

        val list = mutableListOf<ShipmentsAdapter.ShipmentListItem>()

        // An empty result while search is active clears the sent list and restarts paging at 0.
        // Outside a search, the tab is marked empty only when there is no query, whether it is
        // null or "". A non-empty query with no hits leaves the empty flag alone.
        if (ephShipments.isEmpty()) {
            if (handler.isSearchActive) {
                viewModel.setSentOffset(0)
                sentShipmentsAdapter.setItems(list)
            } else {
                viewModel.updateSentEmpty(
                    handler.menuState,
                    viewModel.getSentSearchQuery()?.isEmpty() != false,
                )
            }
        } else {
            list.addAll(ephShipments.map {
                ShipmentsAdapter.ShipmentListItem.SentShipmentItem(
                    ephShipment = it,
                    postOffice = findPostOffice(it.state?.onPostId),
                )
            })
            // A 51st item only signals that another page exists; it is dropped and a loading row is shown instead
            if (body.ephShipments.size == 51) {
                list.removeLast()
            }
            // Example with a full page of 51: the list is trimmed to 50. On reset, the list is
            // replaced and the offset becomes 50. Otherwise the 50 items are appended after the
            // loading row is removed, and the offset grows by 50, for example from 50 to 100.
            if (resetOffset) {
                sentShipmentsAdapter.setItems(list)
                viewModel.setSentOffset(list.size.toLong())
                viewModel.getSentSwipeRefresh().postValue(
                    SwipeRefreshState.SCROLL_TO_TOP,
                )
            } else {
                sentShipmentsAdapter.addItemsReplacingLoading(list)
                viewModel.setSentOffset(viewModel.getSentOffset() + list.size)
            }

            // The loading row goes three items before the end and carries the current offset. With
            // offset 50, it is inserted at index 47, tagged 50; onLoadMore accepts it only while
            // the offset is still 50.
            if (body.ephShipments.size == 51 && list.size > 3) {
                sentShipmentsAdapter.insertLoadingItem(
                    (viewModel.getSentOffset() - 3).toInt(),
                    viewModel.getSentOffset(),
                )
            }
            viewModel.updateSentEmpty(handler.menuState, false)
        }
    }

    /**
     * Items with a longId come first in ascending order, followed by the rest ordered by stringId,
     * with null stringIds sorted first. Example: longIds 30 and 10 plus stringIds "B" and "A" give
     * 10, 30, "A", "B". Within each group, distinct drops items that are equal.
     */
    override fun sortShipments(shipments: List<ShipmentsAdapter.ShipmentListItem>): List<ShipmentsAdapter.ShipmentListItem> {
        val longIds = mutableListOf<ShipmentsAdapter.ShipmentListItem>()
        val stringIds = mutableListOf<ShipmentsAdapter.ShipmentListItem>()

        shipments.forEach {
            if (it.longId != null) {
                longIds.add(it)
            } else {
                stringIds.add(it)
            }
        }

        val sortedLongIds = longIds.sortedBy { it.longId }.distinct()

        val sortedStringIds = stringIds.sortedBy { it.stringId }.distinct()

        return sortedLongIds + sortedStringIds
    }

    /**
     * Updates only the chip adapter of the current tab; nothing happens when menu state is
     * missing.
     */
    override fun onFilterChanged(filterItem: FilterItem) {
        when (handler.menuState.value?.tabMenu) {
            TabMenu.LEFT -> {
                receivedFilterAdapter.updateItem(filterItem)
            }

            TabMenu.RIGHT -> {
                sentFilterAdapter.updateItem(filterItem)
            }

            else -> {}
        }
    }

    override fun onScrollToTop() {
        // Scroll-to-top is forwarded only for the received tab while search is active, and only
        // if it has rows.
        if (handler.isSearchActive && handler.menuState.value?.tabMenu == TabMenu.LEFT && receivedShipmentsAdapter.getItemCount() > 0) {
            viewModel.getReceivedSwipeRefresh().postValue(SwipeRefreshState.SCROLL_TO_TOP)
        }
    }

    /**
     * A call carrying an offset that no longer matches the current sent offset is ignored, for
     * example a row tagged 50 after paging has moved on to 100.
     */
    override fun onLoadMore(offset: Long) {
        if (viewModel.getSentOffset() == offset) {
            loadEphShipments(isTabSwitch = false, resetOffset = false)
        }
    }

    /**
     * Hides the keyboard before opening the sent-shipment detail.
     */
    override fun onShipmentSelected(shipmentId: String) {
        binding?.containerLayout?.hideKeyboard(context)
        handler.openSentShipmentDetail(
            shipmentId,
            false,
        )
    }

    override fun onShipmentTitleClicked(shipmentId: String) {
        binding?.containerLayout?.hideKeyboard(context)
        handler.openShipmentDetail(shipmentId)
    }

    /**
     * Received filtering is local and reapplied over the loaded items. A sent filter is stored and
     * then refetched from offset 0.
     */
    override fun onFilterSelected(filterItem: FilterItem) {
        when (handler.menuState.value?.tabMenu) {
            TabMenu.LEFT -> {
                viewModel.setReceivedActiveFilter(filterItem.filterItemEnum)
                receivedShipmentsAdapter.filter(
                    viewModel.getReceivedActiveFilter(),
                    viewModel.getReceivedSearchQuery(),
                )
            }

            TabMenu.RIGHT -> {
                viewModel.setSentActiveFilter(filterItem.filterItemEnum)
                loadEphShipments(isTabSwitch = false, resetOffset = true)
            }

            else -> {}
        }
    }

    /**
     * Switches the layout to search mode: the account header, action button, tab strip and swiping
     * are hidden or disabled, the chip row is shown, and the banner is cleared.
     */
    override fun onSearch() {
        handler.setSearchActive(true)
        handler.setMapStatusBarColor()
        binding?.searchView?.setUserHeaderVisible(false)
        binding?.actionButton?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.tabMenuView?.makeInvisible()
        binding?.tabMenuView?.setSwipeEnabled(false)
        viewModel.getBannerType().postValue(null)
    }

    /**
     * Reverses onSearch. Only the received chips lose their selection here. On the left tab, the
     * query and filter reset to "" and ALL, and the banner is restored once from the current
     * auto-track value. On the right tab, both are cleared to null.
     */
    override fun onSearchClosed() {
        handler.setSearchActive(false)
        handler.setContentStatusBarColor()
        binding?.searchView?.setUserHeaderVisible(
            handler.menuState.value?.userAccount != null,
        )
        binding?.actionButton?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.GONE
        binding?.tabMenuView?.show()
        binding?.tabMenuView?.setSwipeEnabled(true)
        receivedFilterAdapter.clearSelection()
        when (handler.menuState.value?.tabMenu) {
            TabMenu.LEFT -> {
                viewModel.setReceivedSearchQuery("")
                viewModel.setReceivedActiveFilter(FilterItemEnum.ALL)
                viewModel.getAutoTrack().observeOnce(viewLifecycleOwner) {
                    viewModel.getBannerType().postValue(it.bannerType)
                }
            }

            TabMenu.RIGHT -> {
                viewModel.setSentSearchQuery(null)
                viewModel.setSentActiveFilter(null)
            }

            else -> {}
        }
    }

    /**
     * When swiping is enabled, the mode recorded in handler.isSearchActive is re-applied. The
     * auto-track request is re-run only outside search.
     */
    override fun onResume() {
        super.onResume()
        if (handler.isSwipeEnabled) {
            if (handler.isSearchActive) {
                onSearch()
            } else {
                onSearchClosed()
                // Refreshing auto-track here lets the banner reflect changes made while the screen
                // was paused, unless the user has dismissed it.
                loadAutoTrack()
            }
        }
    }

    /**
     * Uses the PostsFilterListener default implementation.
     */
    override fun onRetry() {
        super<PostsFilterListener>.onRetry()
    }

    /**
     * Setting closedByUser and posting it lets observeAutoTrack persist the flag, after which
     * loadAutoTrack stops requesting auto-track data.
     */
    override fun onAutoTrackDismissed() {
        val autotrack = viewModel.getAutoTrack().value ?: AutoTrack()
        autotrack.closedByUser = true
        viewModel.getAutoTrack().postValue(autotrack)
    }

    /**
     * Passes the toggle state on to the addressee verification flow.
     */
    override fun onNotificationsToggled(enabled: Boolean) {
        handler.openAddresseeVerification(enabled)
    }

    override fun onLoginRequested() {
        handler.showCustomAlert(CustomAlertDialogType.LOGIN)
    }

    /**
     * Mutates the tab in place and reposts it so menu observers swap the chip adapter. The newly
     * selected tab is then scrolled to the top.
     */
    override fun onPageSelected(tabMenu: TabMenu) {
        handler.menuState.value?.tabMenu = tabMenu
        handler.menuState.postValue(handler.menuState.value)

        when (tabMenu) {
            TabMenu.LEFT -> {
                viewModel.getReceivedSwipeRefresh().postValue(SwipeRefreshState.SCROLL_TO_TOP)
            }

            TabMenu.RIGHT -> {
                viewModel.getSentSwipeRefresh().postValue(SwipeRefreshState.SCROLL_TO_TOP)
            }
        }
    }

    /**
     * A null query becomes "" for the local received filter. For the sent tab, the query is stored
     * as given, null included, and paging restarts from 0.
     */
    override fun onTabChanged(tabMenu: TabMenu, searchQuery: String?) {
        when (tabMenu) {
            TabMenu.LEFT -> {
                viewModel.setReceivedSearchQuery(searchQuery ?: "")
                receivedShipmentsAdapter.filter(viewModel.getReceivedActiveFilter(), searchQuery ?: "")
            }

            TabMenu.RIGHT -> {
                viewModel.setSentSearchQuery(searchQuery)
                loadEphShipments(isTabSwitch = false, resetOffset = true)
            }
        }
    }

    /**
     * Unlike the other reload paths, a tab switch passes true, so the spinner is shown while
     * loading.
     */
    override fun onTabSwitched(tabMenu: TabMenu) {
        when (tabMenu) {
            TabMenu.LEFT -> {
                loadReceivedShipments(true)
            }

            TabMenu.RIGHT -> {
                loadEphShipments(isTabSwitch = true, resetOffset = true)
            }
        }
    }

    override fun onBackClick() {
        // Uses the ToolbarSearchListener default implementation.
        super<ToolbarSearchView.ToolbarSearchListener>.onBackClick()
    }

    /**
     * Opens the account screen with BackMode.CANCEL.
     */
    override fun onClick() {
        handler.openAccount(BackMode.CANCEL)
    }
}
