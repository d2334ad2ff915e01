/*
 * Shows two tabs of contacts, the left backed by the view model's recipient data and the right by
 * its sender data, each loaded page by page from a network request. setupView wires the search
 * toolbar, the tab menu, the add button and LiveData observers, all tied to the view lifecycle.
 * Tab switches, search changes, end-of-list events and refresh signals all go through
 * loadLeftContacts or loadRightContacts, which create a fresh request, attach a one-shot result
 * observer and then start loading. The result handlers fill the adapter, move the stored offset
 * and place a load-more trigger, so offsets and search queries in the view model are shared by
 * every path.
 */
package sk.rentano.slovenskaposta.screens.contacts.fragments.contacts

import rows.ContactActionListener
import adapter.ContactsAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.FabTabMenuSearchBinding
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction
import sk.rentano.slovenskaposta.screens.contacts.activity.viewModels.RefreshContent
import sk.rentano.slovenskaposta.screens.contacts.fragments.contacts.viewModels.ContactsViewModel
import sk.rentano.slovenskaposta.widgets.contacts.ContactView
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenuView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarSearchView

/**
 * Acts as the row listener for both adapters, the tab menu listener and the toolbar search
 * listener, so every user event on this screen lands in one of the overrides below.
 */
internal class ContactsFragment : BaseFragment<FabTabMenuSearchBinding, ContactsViewModel, ContactsView>(),
    ContactActionListener,
    TabMenuView.TabMenuListener,
    ToolbarSearchView.ToolbarSearchListener {

    /**
     * Holds the latest request per tab; the result observers compare against these fields by
     * identity to tell whether their result is still current.
     */
    private var leftRequest: NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>? = null
    private var rightRequest: NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>? = null

    /**
     * Both adapters live as long as the fragment instance and are handed to the tab menu view in
     * setupTabMenu.
     */
    private val leftAdapter = ContactsAdapter(listener = this)

    private val rightAdapter = ContactsAdapter(listener = this)

    /**
     * The view model is built by a factory that receives this fragment.
     */
    override val viewModel: ContactsViewModel by viewModels<ContactsViewModel> {
        ContactsViewModel.ContactsViewModelFactory(this)
    }

    override fun setupView(binding: FabTabMenuSearchBinding, context: Context) {
        binding.searchView.configuration = ToolbarSearchView.ToolbarSearchConfiguration(ToolbarSearchView.ToolbarSearchType.CONTACTS, this)
        observeRefreshContent()
        setupToolbarSearch()
        setupTabMenu()
        setupAddButton()
        observeMenuState()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): FabTabMenuSearchBinding {
        return FabTabMenuSearchBinding.inflate(layoutInflater)
    }

    private fun observeRefreshContent() {
        // Old observers are removed first so that running setupView again does not stack a second
        // observer, which would load each tab twice per refresh.
        handler?.refreshContent?.also { liveData ->
            liveData.removeObservers(this@ContactsFragment.viewLifecycleOwner)
            liveData.observe(this@ContactsFragment.viewLifecycleOwner) { action ->
                if (action == RefreshContent.REFRESH) {
                    loadLeftContacts(showLoader = true, refreshContent = true)
                    loadRightContacts(showLoader = true, refreshContent = true)
                }
            }
        }
    }

    /**
     * With refreshContent the offset goes back to 0, so the request starts at the top and the
     * result replaces the list; without it the stored offset is kept and the result is appended.
     */
    private fun loadLeftContacts(showLoader: Boolean, refreshContent: Boolean) {
        if (refreshContent) {
            viewModel.setRecipientsOffset(0)
        }
        leftRequest = viewModel.createRecipientsRequest()
        // The result observer is attached before load is called, and each call replaces
        // leftRequest, so only the newest request's result is applied.
        observeLeftResult(refreshContent)
        leftRequest?.load(GetContactsPayload())
        // showLoader picks the swipe state posted here; the result observer later posts FINISHED
        // either way.
        viewModel.recipientsSwipeRefresh.postValue(SwipeRefreshState.fromRefreshing(showLoader))
    }

    private fun loadRightContacts(showLoader: Boolean, refreshContent: Boolean) {
        if (refreshContent) {
            viewModel.setSendersOffset(0)
        }
        rightRequest = viewModel.createSendersRequest()
        observeRightResult(refreshContent)
        rightRequest?.load(GetContactsPayload())
        viewModel.sendersSwipeRefresh.postValue(SwipeRefreshState.fromRefreshing(showLoader))
    }

    private fun observeLeftResult(refreshContent: Boolean) {
        // The request is captured so the callback can tell if a newer load replaced it, e.g. two
        // quick tab switches: the first result is dropped and cannot overwrite the second's list
        // or offset.
        val request = leftRequest
        request?.result?.observeOnce(this.viewLifecycleOwner) { result ->
            if (request !== leftRequest) return@observeOnce
            viewModel.recipientsSwipeRefresh.postValue(SwipeRefreshState.FINISHED)
            // A failed call or a body with ok false shows a toast; a successful result with null
            // data only ends the refresh spinner.
            if (result.isSuccess) {
                result.data?.also { data ->
                    if (data.ok) {
                        applyLeftContacts(body = data, refreshContent = refreshContent)
                    } else {
                        context?.also { context ->
                            Toast.makeText(context, R.string.cant_load_contacts, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } else {
                context?.also { context ->
                    Toast.makeText(context, R.string.cant_load_contacts, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun observeRightResult(refreshContent: Boolean) {
        val request = rightRequest
        request?.result?.observeOnce(this.viewLifecycleOwner) { result ->
            if (request !== rightRequest) return@observeOnce
            viewModel.sendersSwipeRefresh.postValue(SwipeRefreshState.FINISHED)
            if (result.isSuccess) {
                result.data?.also { data ->
                    if (data.ok) {
                        applyRightContacts(body = data, refreshContent = refreshContent)
                    } else {
                        context?.also { context ->
                            Toast.makeText(context, R.string.cant_load_contacts, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } else {
                context?.also { context ->
                    Toast.makeText(context, R.string.cant_load_contacts, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * An empty page clears the adapter and resets the offset; the empty placeholder is flagged
     * only when no search query is set.
     */
    private fun applyLeftContacts(body: GetContactsResultBody, refreshContent: Boolean) {
        val contacts: MutableList<ContactResultBody> = body.contacts.toMutableList()
        val adapterContacts: MutableList<ContactsAdapter.Item> = mutableListOf()
        if (contacts.isEmpty()) {
            leftAdapter.setItems(adapterContacts)
            viewModel.setRecipientsOffset(0)
            viewModel.setShowRecipientContactsEmpty(viewModel.recipientsSearchQuery.isNullOrEmpty())
        } else {
            adapterContacts.addAll(contacts.map { contact ->
                ContactsAdapter.Item.ContactRow(contact, mode = ContactView.ContactMode.CONTACT)
            }.toMutableList())
            // 51 contacts means another page follows; the extra one is not shown
            if (body.contacts.size == 51) {
                adapterContacts.removeLast()
            }
            // Example: a refresh returning 51 shows 50 rows and sets the offset to 50; a following
            // page of 20 is appended and moves the offset to 70.
            if (refreshContent) {
                leftAdapter.setItems(adapterContacts)
                viewModel.setRecipientsOffset(adapterContacts.size.toLong())
            } else {
                leftAdapter.addItems(adapterContacts)
                viewModel.setRecipientsOffset(viewModel.recipientsOffset + adapterContacts.size)
            }
            // The trigger sits three rows before the end, so with offset 50 it is at position 47;
            // it carries the current offset so onTabEndReached can check it is still valid.
            if (body.contacts.size == 51 && adapterContacts.size > 3) {
                leftAdapter.setLoadMoreTrigger(
                    position = (viewModel.recipientsOffset - 3).toInt(),
                    tab = TabMenu.LEFT,
                    offset = viewModel.recipientsOffset
                )
            }
            // Any non-empty page clears the empty flag, also when it was appended.
            viewModel.setShowRecipientContactsEmpty(false)
        }
    }

    /**
     * Same steps as applyLeftContacts, using the sender offset, sender query and right adapter.
     */
    private fun applyRightContacts(body: GetContactsResultBody, refreshContent: Boolean) {
        val contacts: MutableList<ContactResultBody> = body.contacts.toMutableList()
        val adapterContacts: MutableList<ContactsAdapter.Item> = mutableListOf()
        if (contacts.isEmpty()) {
            rightAdapter.setItems(adapterContacts)
            viewModel.setSendersOffset(0)
            viewModel.setShowSenderContactsEmpty(viewModel.sendersSearchQuery.isNullOrEmpty())
        } else {
            adapterContacts.addAll(contacts.map { contact ->
                ContactsAdapter.Item.ContactRow(contact, mode = ContactView.ContactMode.CONTACT)
            }.toMutableList())
            // 51 contacts means another page follows; the extra one is not shown
            if (body.contacts.size == 51) {
                adapterContacts.removeLast()
            }
            if (refreshContent) {
                rightAdapter.setItems(adapterContacts)
                viewModel.setSendersOffset(adapterContacts.size.toLong())
            } else {
                rightAdapter.addItems(adapterContacts)
                viewModel.setSendersOffset(viewModel.sendersOffset + adapterContacts.size)
            }
            if (body.contacts.size == 51) {
                rightAdapter.setLoadMoreTrigger(
                    position = (viewModel.sendersOffset - 3).toInt(),
                    tab = TabMenu.RIGHT,
                    offset = viewModel.sendersOffset
                )
            }
            viewModel.setShowSenderContactsEmpty(false)
        }
    }

    /**
     * When the flag for the tab in view is set, that tab's adapter is replaced by a list holding
     * only the tab header row.
     */
    private fun observeMenuState() {
        viewModel.menuState.also { live ->
            live.observe(this.viewLifecycleOwner) { state ->
                val contacts: MutableList<ContactsAdapter.Item> = mutableListOf()
                contacts.add(ContactsAdapter.Item.TabHeader(state.tabMenu))
                when (state.tabMenu) {
                    TabMenu.LEFT -> {
                        if (state.showRecipientContactsEmpty) {
                            leftAdapter.setItems(contacts)
                        }
                    }

                    TabMenu.RIGHT -> {
                        if (state.showSenderContactsEmpty) {
                            rightAdapter.setItems(contacts)
                        }
                    }
                }
            }
        }
    }

    /**
     * The add screen opened depends on the tab in view; with no menu state yet a click does
     * nothing.
     */
    private fun setupAddButton() {
        binding?.fabButton?.also { button ->
            button.setOnClickListener {
                when (viewModel.menuState.value?.tabMenu) {
                    TabMenu.LEFT -> {
                        handler?.openAddContactActivity(ContactAction.ADD_RECIPIENT, null)
                    }

                    TabMenu.RIGHT -> {
                        handler?.openAddContactActivity(ContactAction.ADD_SENDER, null)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The tab menu receives both adapters and the view model's swipe LiveData, so it can drive the
     * refresh spinners of each tab.
     */
    private fun setupTabMenu() {
        binding?.tabMenuView?.also { tabMenuView ->
            tabMenuView.configuration = TabMenuView.TabMenuConfiguration(
                type = TabMenuView.TabMenuType.CONTACTS,
                leftSwipeRefreshState = viewModel.recipientsSwipeRefresh,
                rightSwipeRefreshState = viewModel.sendersSwipeRefresh,
                leftAdapter = leftAdapter,
                rightAdapter = rightAdapter,
                lifecycleOwner = viewLifecycleOwner,
                listener = this
            )
        }
    }

    private fun setupToolbarSearch() {
        binding?.searchView?.also { searchView ->
            searchView.configuration = ToolbarSearchView.ToolbarSearchConfiguration(ToolbarSearchView.ToolbarSearchType.CONTACTS, this)
        }
        // The search view follows the current tab, and its icon is shown only while that tab has
        // contacts.
        viewModel.menuState.also { liveData ->
            liveData.observe(this.viewLifecycleOwner) { state ->
                binding?.searchView?.tabMenu = state.tabMenu
                binding?.searchView?.setSearchIconVisible(state.hasContactsForTab())
            }
        }
    }

    /**
     * Switching tabs reloads the new tab from the first page with the loader shown.
     */
    override fun onTabSwitched(tab: TabMenu) {
        when (tab) {
            TabMenu.LEFT -> loadLeftContacts(showLoader = true, refreshContent = true)
            TabMenu.RIGHT -> loadRightContacts(showLoader = true, refreshContent = true)
        }
    }

    /**
     * A null query becomes an empty string for the left tab only; the left empty-state check
     * treats null and empty the same through isNullOrEmpty.
     */
    override fun onTabChanged(tab: TabMenu, searchQuery: String?) {
        when (tab) {
            TabMenu.LEFT -> {
                viewModel.setRecipientsSearchQuery(searchQuery ?: "")
                loadLeftContacts(showLoader = false, refreshContent = true)
            }

            TabMenu.RIGHT -> {
                viewModel.setSendersSearchQuery(searchQuery)
                loadRightContacts(showLoader = false, refreshContent = true)
            }
        }
    }

    /**
     * state is the offset stored with the load-more trigger; a page is requested only if the tab's
     * offset still equals it, so a trigger left from an earlier page does nothing.
     */
    override fun onTabEndReached(tab: TabMenu, state: Long) {
        when (tab) {
            TabMenu.LEFT -> {
                if (viewModel.recipientsOffset == state) {
                    loadLeftContacts(showLoader = false, refreshContent = false)
                }
            }

            TabMenu.RIGHT -> {
                if (viewModel.sendersOffset == state) {
                    loadRightContacts(showLoader = false, refreshContent = false)
                }
            }
        }
    }

    /**
     * The edit screen gets the contact id with the edit action matching the tab in view.
     */
    override fun onEditContact(contact: ContactResultBody) {
        when (viewModel.menuState.value?.tabMenu) {
            TabMenu.LEFT -> {
                handler?.openAddContactActivity(
                    ContactAction.EDIT_RECIPIENT, contact.id
                )
            }

            TabMenu.RIGHT -> {
                handler?.openAddContactActivity(
                    ContactAction.EDIT_SENDER, contact.id
                )
            }

            else -> {}
        }
    }

    /**
     * Closing search restores the add button, the tab bar and swipe, and clears only the stored
     * query of the tab in view.
     */
    override fun onSearchClosed() {
        handler?.setContentStatusBarColor()
        binding?.fabButton?.visibility = View.VISIBLE
        binding?.tabMenuView?.show()
        binding?.tabMenuView?.setSwipeEnabled(true)
        when (viewModel.menuState.value?.tabMenu) {
            TabMenu.LEFT -> { viewModel.setRecipientsSearchQuery(null) }
            TabMenu.RIGHT -> { viewModel.setSendersSearchQuery(null) }
            else -> {}
        }
    }

    /**
     * While searching, the add button and tab bar are hidden and swipe is disabled, so the user
     * stays on the current tab.
     */
    override fun onSearch() {
        handler?.setSearchStatusBarColor()
        binding?.fabButton?.visibility = View.GONE
        binding?.tabMenuView?.hide()
        binding?.tabMenuView?.setSwipeEnabled(false)
    }

    override fun onBackClick() {
        handler?.onBackPressedAction()
    }

    // The contacts toolbar shows no user header, so its click has nothing to open.
    override fun onClick() {}

    /**
     * The current state object is changed in place and then posted again, so the menu state and
     * search observers run again with the new tab.
     */
    override fun onPageSelected(tab: TabMenu) {
        viewModel.menuState.value?.also {
            it.tabMenu = tab
        }
        viewModel.menuState.postValue(viewModel.menuState.value)
    }
}
