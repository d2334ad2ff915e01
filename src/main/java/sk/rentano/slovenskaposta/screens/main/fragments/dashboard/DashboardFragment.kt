/*
 * Shows the dashboard screen. Setup configures the toolbar and app bar header, starts observing
 * the signed-in user and the shared shipment content, and turns the refresh indicator on. Each
 * resume calls onRefresh, which waits for the application resources to supply a URL and then
 * requests the dashboard from it. When that request neither succeeds nor reports not-modified, the
 * bundled localized blocks are pushed into the shared content, whose observer redraws the
 * dashboard. Click callbacks from the widgets hand navigation to the base class handler.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.dashboard

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.base.BaseFragment
import app.ui.binding.DashboardToolbarBinding
import app.requests.AccountTasks
import network.resource.NetworkBoundResource
import viewmodels.NetworkRequestHandle
import viewmodels.ShipmentViewModel
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Dashboard
import sk.rentano.slovenskaposta.data.models.Resources
import sk.rentano.slovenskaposta.data.payloads.GetDashboardPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.screens.account.activity.BackMode
import sk.rentano.slovenskaposta.widgets.dashboard.DashboardView
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu
import sk.rentano.slovenskaposta.widgets.toolbar.AppBarHeaderView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarMenuView

/** Main content dashboard. */
class DashboardFragment : BaseFragment<DashboardToolbarBinding, NetworkRequestHandle, DashboardView2>(),
    ToolbarMenuView.ToolbarMenuListener, AppBarHeaderView.AppBarHeaderListener, DashboardView.DashboardListener {
    /** Returns dashboard view model. */
    protected val dashboardViewModel: NetworkRequestHandle by viewModels<NetworkRequestHandle>(factoryProducer = { NetworkRequestHandle.Factory(this) })
    /**
     * The base class works with this fragment-scoped request handle, while shipment content comes
     * from a model scoped to the activity.
     */
    override val viewModel get() = dashboardViewModel

    /** Shipments view model. */
    private val sharedViewModel: ShipmentViewModel by activityViewModels<ShipmentViewModel> { ShipmentViewModel.Factory(this) }

    /** User data. */
    private var userData: LiveData<UserModel?>? = null

    /** Get dashboard info. */
    private var dashboardRequest: NetworkBoundResource<NetworkResourceResult<GetDashboardResultBody>, GetDashboardPayload>? =
        null

    /** Observes content change. */
    private fun observeContent() {
        // Dropping earlier observers first leaves only one observer on this view lifecycle when
        // the method runs again, so a single change is not drawn twice.
        sharedViewModel.content.liveData.removeObservers(viewLifecycleOwner)
        // The emitted value is ignored and the state is read again from content. The dashboard is
        // drawn only when content reports loaded and its current model is non-null.
        sharedViewModel.content.liveData.observe(viewLifecycleOwner) { _ ->
            if (sharedViewModel.content.isLoaded()) with(sharedViewModel.content.currentModel()) {
                if (this != null) {
                    showDashboard(dashboard = Dashboard(blocks, dashboardShipments))
                }
            }
        }
    }

    /** Observes user changes. */
    private fun observeUser() {
        userData = AccountTasks.observeUser()
        userData?.removeObservers(viewLifecycleOwner)
        // A null model or user passes a null account and hides the user header.
        userData?.observe(viewLifecycleOwner) { userAccount: UserModel? ->
            binding?.toolbarMenu?.setUserAccount(account = userAccount?.user)
            binding?.toolbarMenu?.setUserHeaderVisible(visible = userAccount?.user != null)
        }
    }

    /** Sets refreshing state. */
    private fun setRefreshingState(refreshing: Boolean) {
        binding?.dashboard?.setRefreshing(refreshing)
    }

    /** Adjusts AppBarHeaderView widget. */
    private fun setAppBarHeader(binding: DashboardToolbarBinding) = with(binding) {
        appBarHeader.setConfiguration(configuration = AppBarHeaderView.AppBarHeaderConfiguration(
            type = AppBarHeaderView.AppBarHeaderType.DASHBOARD, listener = this@DashboardFragment
        ))
    }

    /** Shows dashboard. */
    private fun showDashboard(dashboard: Dashboard) {
        binding?.dashboard?.setConfiguration(
            configuration = DashboardView.DashboardConfiguration(
                dashboard, this
            )
        )
    }

    /** Adjust ToolbarMenuView widget. */
    private fun setToolbarMenu(binding: DashboardToolbarBinding) = with(binding) {
        toolbarMenu.setConfiguration(
            configuration = ToolbarMenuView.ToolbarMenuConfiguration(
                type = ToolbarMenuView.ToolbarMenuType.DASHBOARD, listener = this@DashboardFragment
            )
        )
    }

    /** Load dashboard info. */
    private fun loadDashboard(url: String) {
        // Each call replaces the stored request with a new one for this url. The load starts
        // before the result is observed.
        dashboardRequest = dashboardViewModel.createRequest(url)
        dashboardRequest?.load(payload = GetDashboardPayload())
        dashboardRequest?.result?.removeObservers(viewLifecycleOwner)
        // Any response stops the refresh indicator. A successful or not-modified response leaves
        // the shared content unchanged here.
        dashboardRequest?.result?.observe(viewLifecycleOwner) { response ->
            setRefreshingState(refreshing = false)

            // Falls back to the body bundled with the localized resources.
            if (!response.isSuccess && !response.isNotModified) {
                PostaApplication.resources?.dashboard?.localizedBody?.let {
                    // Handing the blocks to the shared content fires the observer set in
                    // observeContent, which redraws from them once content is loaded.
                    sharedViewModel.content.initializeBlocks(it.blocks)
                }
            }
        }
    }

    /**
     * Widgets are configured before the observers start. The refresh indicator is switched on last
     * and is cleared when a dashboard response arrives.
     */
    override fun setupView(binding: DashboardToolbarBinding, context: Context) = with(binding) {
        setToolbarMenu(binding)
        setAppBarHeader(binding)
        observeUser()
        observeContent()
        setRefreshingState(true)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DashboardToolbarBinding {
        return DashboardToolbarBinding.inflate(layoutInflater)
    }

    override fun onUrlClick(url: String) {
        handler.openUrl(url)
    }

    override fun onRefresh() {
        // Resources may arrive later, so this waits for them. Only a non-null localizedText starts
        // a load, and every later emission of resources starts another load.
        PostaApplication.resourcesLiveData.removeObservers(viewLifecycleOwner)
        PostaApplication.resourcesLiveData.observe(viewLifecycleOwner) { resources: Resources? ->
            resources?.dashboard?.localizedText?.let { url: String ->
                setRefreshingState(refreshing = false)
                // The localized text is used as the request URL.
                loadDashboard(url = url)
            }
        }
    }

    override fun onShipmentClick(shipmentId: String) {
        handler.openShipmentDetail(shipmentId)
    }

    override fun onMenuClick() {
        handler.openAccount(BackMode.CANCEL)
    }

    override fun onNotificationsClick() {
        // Opens the new shipment screen and then selects the right tab.
        handler.openNewShipment()
        handler.setTabMenu(TabMenu.RIGHT)
    }

    override fun onResume() {
        super.onResume()
        // Because of this call, the dashboard reloads every time the fragment returns to the
        // foreground.
        onRefresh()
    }

    override fun onLinkClick(url: String) {
        handler.openDashboardDetail(url)
    }

    override fun onRetry() {
        // Retry does not reload the dashboard. It opens shipment tracking and selects the left
        // tab.
        handler.openTrackShipment()
        handler.setTabMenu(TabMenu.LEFT)
    }
}
