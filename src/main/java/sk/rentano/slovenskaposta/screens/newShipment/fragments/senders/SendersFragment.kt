/*
 * Shows a paged list of the user's sender contacts and lets the user pick, edit or add one. Each
 * load asks the view model for a fresh data source, observes its result once and then starts the
 * request. The result either replaces the adapter's rows or is appended to them. The view model's
 * count tracks how many rows are shown. The adapter's load-more trigger reports back through
 * onTabEndReached, and refreshState drives the swipe-refresh spinner.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.senders

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import rows.ContactActionListener
import adapter.ContactsAdapter
import app.senders.SendersViewModel
import app.ui.binding.ListWithFabBinding
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction
import sk.rentano.slovenskaposta.widgets.contacts.ContactView
import sk.rentano.slovenskaposta.widgets.tabMenu.SwipeRefreshState
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class SendersFragment : BaseFragment<ListWithFabBinding, SendersViewModel, SendersView>(), ToolbarView.ToolbarListener,
    ContactActionListener {
    override val viewModel: SendersViewModel by viewModels {
        SendersViewModel.Factory(this)
    }

    /**
     * Holds the newest request. A result from an older request is recognised by identity in
     * observeContacts and ignored.
     */
    private var dataSource: NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>? =
        null
    private val adapter = ContactsAdapter(this)

    private fun observeContacts(replaceData: Boolean) {
        val request = dataSource
        request?.result?.observeOnce(viewLifecycleOwner) {
            // A result from a request replaced by a later loadSenders call is dropped, so a stale
            // page cannot overwrite fresh rows or be appended after them.
            if (request !== dataSource) return@observeOnce
            viewModel.refreshState.postValue(SwipeRefreshState.FINISHED)
            when (it.isSuccess && it.data?.ok == true) {
                // Only a successful response that passes the ok check is applied. Anything else
                // shows the toast.
                true -> it.data?.let { result -> applyContacts(result, replaceData) }
                else -> context?.let { ctx ->
                    Toast.makeText(ctx, R.string.error_occurred, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun applyContacts(result: GetContactsResultBody, replaceData: Boolean) {
        var contacts = result.contacts.toList()
        val items = mutableListOf<ContactsAdapter.Item>()
        items.addAll(contacts.map { ContactsAdapter.Item.ContactRow(it, ContactView.ContactMode.SENDERS) })
        // A full page of 51 means more data follows; the extra item is not shown
        if (result.contacts.size == 51) {
            items.removeLast()
        }
        if (contacts.isNotEmpty()) {
            if (replaceData) {
                adapter.setItems(items)
                // On a reset, count becomes the number of rows shown, for example 50 for a full
                // page of 51.
                viewModel.count = items.size.toLong()
            } else {
                adapter.addItems(items)
                // Appending adds to the running total, so a second full page moves count from 50
                // to 100.
                viewModel.count += items.size
            }
            if (result.contacts.size == 51) {
                // The trigger sits three rows before the end, for example index 47 when count is
                // 50. The position it reports is the count at the time it was set.
                adapter.setLoadMoreTrigger((viewModel.count - 3).toInt(), TabMenu.LEFT, viewModel.count)
            }
        } else {
            adapter.setItems(mutableListOf())
        }
    }

    private fun setupAddButton() {
        binding?.fab?.setOnClickListener {
            handler.handleContactAction(ContactAction.ADD_SENDER_NEW_SHIPMENT, null)
        }
    }

    private fun observeRefreshState() {
        viewModel.refreshState.observe(viewLifecycleOwner) {
            when {
                it == SwipeRefreshState.SCROLL_TO_TOP -> binding?.recyclerView?.scrollToPosition(0)
                // Waits 500 ms and then reads the latest state, so a load that finishes within
                // that delay never shows the spinner.
                it.isRefreshing -> binding?.refreshLayout?.postDelayed(
                    {
                        binding?.refreshLayout?.isRefreshing = viewModel.refreshState.value?.isRefreshing ?: it.isRefreshing
                    }, 500
                )
                else -> binding?.refreshLayout?.isRefreshing = it.isRefreshing
            }
        }
        binding?.refreshLayout?.setOnRefreshListener {
            // Pull-to-refresh resets count and replaces the rows instead of appending.
            loadSenders(true, true)
        }
    }

    private fun loadSenders(showLoading: Boolean, reset: Boolean) {
        if (reset) {
            // Restarting from zero keeps count equal to the rows of the new first page.
            viewModel.count = 0
        }
        dataSource = viewModel.createDataSource()
        // The reset flag doubles as replaceData, so a reset load replaces the rows and a follow-up
        // load appends.
        observeContacts(reset)
        dataSource?.load(GetContactsPayload())
        viewModel.refreshState.postValue(SwipeRefreshState.fromRefreshing(showLoading))
    }

    /* region Toolbar Listener */

    override fun onBackClick() {
        handler.onBackPressedAction()
    }

    /* endregion */

    override fun setupView(binding: ListWithFabBinding, context: Context) {
        binding.toolbar.configuration = ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.SENDERS, this)

        binding.recyclerView.adapter = adapter

        observeRefreshState()
        setupAddButton()
        // The first load shows the spinner and replaces any rows.
        loadSenders(true, true)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ListWithFabBinding.inflate(layoutInflater)

    /* region Contact Actions*/

    override fun onEditContact(contact: ContactResultBody) {
        handler.handleContactAction(ContactAction.EDIT_SENDER_NEW_SHIPMENT, contact.id)
    }

    override fun onSelectContact(contact: ContactResultBody) {
        // Hands the chosen contact to the handler before leaving the screen.
        handler.setContact(contact)
        handler.onBackPressedAction()
    }

    /* endregion */

    /* region Tab Listener */

    override fun onTabEndReached(tabMenu: TabMenu, position: Long) {
        // Loads the next page only when the reported position matches the current count, so a
        // trigger set for an earlier count starts no load.
        if (viewModel.count == position) {
            loadSenders(false, false)
        }
    }

    /* endregion */
}
