/*
 * Runs the app's main screen: a pager of four fixed tab pages (dashboard, shipments, map,
 * settings) driven by a bottom bar, plus map pages that are pushed on top and popped by back. It
 * implements the callback interfaces of those pages and of the alert and bottom-selection dialogs.
 * It turns their requests into activity launches, dialogs, or values posted to MainViewModel
 * LiveData that the pages read. Activity results return through launchers that the inner
 * ResultHandlers registers and stores on the view model, so every launch goes through those
 * nullable fields. Login runs as a chain: the LOGIN alert fetches account auth and opens the login
 * URL in a custom tab; a later intent whose URL passes isInvalidFieldError posts its query
 * parameters as account auth, after which language and notification settings are synced to the
 * account. initView, run from onBindingReady, must come before any page or tab handling, since it
 * creates the page list and the adapter.
 */
package sk.rentano.slovenskaposta.screens.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.map.viewmodels.DeleteTicketViewModel
import app.requests.AccountTasks
import app.ui.binding.PagerNavBinding
import adapters.FragmentsPagerAdapter
import com.onesignal.OneSignal
import network.resource.NetworkBoundResource
import viewmodels.ShipmentViewModel
import java.util.Date
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.Filters
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteChangesPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteTicketPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.payloads.PostAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.data.resultBodies.PostAccountAuthResultBody
import sk.rentano.slovenskaposta.data.resultBodies.TicketResultBody
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.dialogs.bottomSelection.BottomSelectionDialog
import sk.rentano.slovenskaposta.dialogs.bottomSelection.BottomSelectionDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialog
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.successRequestSent.SuccessRequestSentDialog
import sk.rentano.slovenskaposta.helpers.SerializableExtras
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.getStringPreference
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.getLongPreference
import sk.rentano.slovenskaposta.helpers.BuildVersionKt.isAndroid13OrNewer
import sk.rentano.slovenskaposta.helpers.AccountHelper.openUrlInCustomTab
import sk.rentano.slovenskaposta.helpers.AccountHelper.parseQueryParams
import sk.rentano.slovenskaposta.helpers.ValidationMessages.isInvalidFieldError
import sk.rentano.slovenskaposta.helpers.StatusBarHelper.setStatusBarColor
import sk.rentano.slovenskaposta.helpers.ExternalNavigationIntents
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.getMissingLocationPermissions
import sk.rentano.slovenskaposta.helpers.emptyNotifsPayload
import sk.rentano.slovenskaposta.managers.PermissionResult
import sk.rentano.slovenskaposta.network.notifications.ShipmentScope
import sk.rentano.slovenskaposta.screens.about.activity.AboutActivity
import sk.rentano.slovenskaposta.screens.account.activity.AccountActivity
import sk.rentano.slovenskaposta.screens.account.activity.BackMode
import sk.rentano.slovenskaposta.screens.contacts.activity.ContactsActivity
import sk.rentano.slovenskaposta.screens.dashboardDetail.activity.DashboardDetailActivity
import sk.rentano.slovenskaposta.screens.dashboardDetail.activity.DashboardDetailActivityArguments
import sk.rentano.slovenskaposta.screens.filter.activity.FilterActivity
import sk.rentano.slovenskaposta.screens.language.activity.LanguageActivity
import sk.rentano.slovenskaposta.screens.main.fragments.dashboard.DashboardFragment
import sk.rentano.slovenskaposta.screens.main.fragments.dashboard.DashboardView2
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragment
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentArguments
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentMode
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentView
import sk.rentano.slovenskaposta.screens.main.fragments.map.viewModels.RefreshState
import sk.rentano.slovenskaposta.screens.main.fragments.settings.SettingsFragment
import sk.rentano.slovenskaposta.screens.main.fragments.settings.SettingsView
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.ShipmentsFragment
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.ShipmentsView
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.viewModels.MenuState
import sk.rentano.slovenskaposta.screens.newShipment.activity.NewShipmentActivity
import sk.rentano.slovenskaposta.screens.notifications.activity.NotificationsActivity
import sk.rentano.slovenskaposta.screens.postaId.activity.PostaIdActivity
import sk.rentano.slovenskaposta.screens.resend.activity.ResendActivity
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.SentShipmentDetailActivity
import sk.rentano.slovenskaposta.screens.shipmentDetail.activity.ShipmentDetailActivity
import sk.rentano.slovenskaposta.screens.takeTicket.activity.TakeTicketActivity
import sk.rentano.slovenskaposta.screens.trackShipment.activity.TrackShipmentActivity
import sk.rentano.slovenskaposta.screens.tracking.activity.TrackingActivity
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.dialogs.bottomSelection.BottomSelectionListener
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

/**
 * The page list is the only source for tab indices. Each tab is found by fragment type with
 * indexOfFirst, so a type missing from the list yields -1, which no pager position matches.
 */
class MainActivity : BaseActivity<ExtrasCallback, PagerNavBinding, AndroidViewModel, MainActivity.ResultHandlers>(), DashboardView2, ShipmentsView,
    MapFragmentView, SettingsView, CustomAlertListener, BottomSelectionListener {

    // region BaseActivity

    override fun setSearchActive(active: Boolean) {
        // Kept on the view model so the flag outlives a configuration change;
        // onShipmentsTabSelected reads it to pick the status bar colour.
        mainViewModel.isActivatedSearch = active
    }

    override fun getNavHostId(): Int? = null

    override fun isSwipeEnabled(): Boolean {
        // Swiping is allowed only while the pager shows the shipments page, index 1 with the list
        // built in initView; on any other tab or on a pushed map page the result is false.
        return binding.pager.currentItem == fragments.indexOfFirst { p0 -> p0 is ShipmentsFragment }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): PagerNavBinding =
        PagerNavBinding.inflate(layoutInflater)

    // endregion

    override fun getCurrentLocation(): Location? {
        // Null until a page reports a fix through setCurrentLocation.
        return mainViewModel.lastLocation
    }

    override fun getMenuState(): MutableLiveData<MenuState?> {
        // The same LiveData instance is returned on every call, so the pages and setTabMenu share
        // one menu state.
        return mainViewModel.shipmentsMenuState
    }

    override fun openTrackShipment() {
        // Does nothing until registerLaunchers has stored the launcher; the result is handled by
        // handleTrackShipmentResult.
        mainViewModel.trackShipmentLauncher?.launch(Intent(this, TrackShipmentActivity::class.java))
    }

    override fun requestLocationPermission() {
        // Acts only while the map tab is on screen, so onTabSelected must move the pager before
        // calling this; on other pages the request is dropped.
        if (binding.pager.currentItem == fragments.indexOfFirst { p0 -> p0 is MapFragment }) {
            // The missing permissions are checked again on each call, so a grant made since the
            // last check is picked up.
            val permissions = getMissingLocationPermissions(this)
            if (permissions.isNotEmpty()) {
                // The alert asks for nothing itself; confirming it returns through
                // onDialogTypeSelected, which launches the permission request.
                showCustomAlert(CustomAlertDialogType.LOCATION_MAP_FOREGROUND_PERMISSIONS)
            } else {
                // With nothing missing, the map is told directly and no dialog is shown.
                mainViewModel.locationPermission.postValue(true)
            }
        }
    }

    override fun setCurrentLocation(lastLocation: Location) {
        // Stored on the view model, where getCurrentLocation reads it back.
        mainViewModel.lastLocation = lastLocation
    }

    override fun openLogin(url: String?, postaLoginState: PostaLoginState) {
        // A null URL opens nothing.
        url?.let { openUrlInCustomTab(this, it) }
    }

    override fun setMapStatusBarColor() {
        // Posted to the root view's queue, so the colour is set after the current main-thread
        // work, such as the tab switch, has finished.
        binding.root.post {
            setStatusBarColor(this, R.color.status_bar_map)
        }
    }

    override fun showCustomAlert(type: CustomAlertDialogType) {
        // The dialog type is passed as a serializable under the "parameters" key; the user's
        // choice returns through onDialogTypeSelected.
        CustomAlertDialog().apply {
            arguments = Bundle().apply {
                putSerializable("parameters", CustomAlertDialogArguments(type))
            }
        }.show(supportFragmentManager, CustomAlertDialog::class.java.name)
    }

    override fun openFilter(activeFilters: Array<Filter>) {
        mainViewModel.filterLauncher?.launch(
            Intent(
                this,
                FilterActivity::class.java
            ).apply {
                // The array is wrapped in Filters under the same key that handleFilterResult reads
                // back from the result.
                putExtra(
                    "ACTIVE_FILTERS_BUNDLE_KEY",
                    Filters(activeFilters.toList())
                )
            }
        )
    }

    override fun logout() {
        // The outcome is handled by the observer set up in observeResults.
        mainViewModel.deleteChangesResource.load(DeleteChangesPayload())
    }

    override fun openSentShipmentDetail(shipmentId: String, externalClick: Boolean) {
        startActivity(
            Intent(this, SentShipmentDetailActivity::class.java).apply {
                putExtra("SHIPMENT_ID__EXTRAS_KEY", shipmentId)
                putExtra("OPENED_FROM_DEEPLINK__EXTRAS_KEY", externalClick)
            }
        )
    }

    override fun onBackPressedAction() {
        // offscreenPageLimit was set to the number of tab pages in initView, so a longer list
        // means map pages were pushed on top. Back pops one of them; for example, 5 pages go back
        // to 4 and the selected tab's page.
        if (fragments.size > binding.pager.offscreenPageLimit) {
            removeLastFragment()
        } else {
            // With only the tab pages left, back closes this activity and any activities below it
            // in the same task.
            finishAffinity()
        }
    }

    override fun onTypeSelected(type: BottomSelectionType) {
        // Only the two types offered by showBottomSelection are handled; any other type is
        // ignored.
        when (type) {
            BottomSelectionType.SEND_SHIPMENT -> openNewShipment()
            BottomSelectionType.TRACK_SHIPMENT -> openTrackShipment()
            else -> {}
        }
    }

    override fun openNewShipment() {
        // observeOnce takes only the next user value, so a later change of login state does not
        // launch the screen again.
        mainViewModel.userModel.observeOnce(this) { account ->
            if (account?.isUserLoggedIn() == true) {
                mainViewModel.newShipmentLauncher?.launch(
                    Intent(
                        this@MainActivity,
                        NewShipmentActivity::class.java
                    )
                )
            } else {
                // Not logged in: confirming the LOGIN alert leads to requestAccountAuth through
                // onDialogTypeSelected.
                showCustomAlert(CustomAlertDialogType.LOGIN)
            }
        }
    }

    override fun openUrl(url: String) {
        // Opened with ACTION_VIEW through urlLauncher, whose result is discarded.
        mainViewModel.urlLauncher?.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        when (type) {
            CustomAlertDialogType.LOGIN -> {
                // The redirect is set before the request, so observeAccountAuth builds the login
                // URL for this target.
                mainViewModel.postaIdRedirect = PostaIdActivity.PostaIdRedirect.LOGIN
                requestAccountAuth()
            }

            // The missing permissions are worked out again when the user confirms, and the outcome
            // goes to handlePermissionResult.
            CustomAlertDialogType.LOCATION_MAP_FOREGROUND_PERMISSIONS ->
                mainViewModel.permissionLauncher?.launch(getMissingLocationPermissions(this))

            // Both ticket cases act only through the ticket view model, not on a page directly.
            CustomAlertDialogType.TICKET_PROCESSED ->
                ticketViewModel.refreshState.postValue(RefreshState.HIDE_TICKET)

            CustomAlertDialogType.CANCEL_TICKET ->
                ticketViewModel.deleteTicketRequest.load(DeleteTicketPayload())

            else -> {}
        }
    }

    override fun onDestinationSelected(destination: String) {
        // ExternalNavigationIntents builds the intent from the destination string, and it is
        // started directly, with no result handling.
        startActivity(
            ExternalNavigationIntents.navigationIntent(destination)
        )
    }

    override fun setTabMenu(tabMenu: TabMenu) {
        // Setting the selected item runs the bottom bar's listener, so onTabSelected moves the
        // pager to shipments and pops any pushed pages.
        binding.bottomNav.selectedItemId = R.id.nav_shipments
        // When there is no menu state yet, the tab menu is not stored. Otherwise the same object
        // is changed and posted again so observers see the new tab.
        mainViewModel.shipmentsMenuState.value?.let {
            it.tabMenu = tabMenu
            mainViewModel.shipmentsMenuState.postValue(it)
        }
    }

    override fun openLanguage() {
        startActivity(Intent(this, LanguageActivity::class.java))
    }

    override fun openTakeTicket(postOfficeId: String, services: Array<String>) {
        // The result returns through onTicketResult, which hands the ticket to the map page.
        mainViewModel.takeTicketLauncher?.launch(
            Intent(this, TakeTicketActivity::class.java).apply {
                putExtra("POST_OFFICE_ID", postOfficeId)
                putExtra("POST_OFFICE_SERVICES", services)
            }
        )
    }

    fun showBottomSelection() {
        // Offers exactly the two types that onTypeSelected handles.
        BottomSelectionDialog().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "parameters",
                    BottomSelectionDialogArguments(
                        listOf(BottomSelectionType.SEND_SHIPMENT, BottomSelectionType.TRACK_SHIPMENT)
                    )
                )
            }
        }.show(supportFragmentManager, BottomSelectionDialog::class.java.name)
    }

    override fun openAddresseeVerification(isStatic: Boolean) {
        startActivity(
            Intent(this@MainActivity, TrackingActivity::class.java).apply {
                putExtra("AUTOTRACK_IS_STATIC_MODE", isStatic)
            }
        )
    }

    override fun setContentStatusBarColor() {
        binding.root.post {
            setStatusBarColor(this, R.color.status_bar_content)
        }
    }

    /**
     * A new handler object is made on each call; it writes the launchers into the view model
     * fields when registerLaunchers runs.
     */
    override fun getRequestLaunchers(): ResultHandlers {
        return ResultHandlers()
    }

    /**
     * Inner class, so the handlers can reach the activity's view model and page list; the activity
     * parameter each handler takes is this same activity.
     */
    inner class ResultHandlers : ActionCallback {
        override fun registerLaunchers() {
            // An OK result from AccountActivity switches to the shipments tab.
            mainViewModel.accountLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { selectTab(this@MainActivity, it) }
            // Each launcher is stored on the view model; callers use ?.launch, so a launch made
            // before this runs does nothing.
            mainViewModel.trackShipmentLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { handleTrackShipmentResult(this@MainActivity, it) }
            mainViewModel.newShipmentLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { handleNewShipmentResult(this@MainActivity, it) }
            // The filter result goes to the top-most map page.
            mainViewModel.filterLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { handleFilterResult(this@MainActivity, it) }
            // A returned ticket is shown on the first map page.
            mainViewModel.takeTicketLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { onTicketResult(this@MainActivity, it) }
            mainViewModel.resendLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { handleResendResult(this@MainActivity, it) }
            // Asks for several permissions at once; the result maps each permission name to
            // whether it was granted.
            mainViewModel.permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { handlePermissionResult(this@MainActivity, it) }
            // Results from opened URLs are discarded.
            mainViewModel.urlLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { ignoreResult(it) }
        }

        private fun selectTab(activity: MainActivity, result: ActivityResult) {
            // Any other result code, such as a cancel, leaves the tab unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                activity.binding.bottomNav.selectedItemId = R.id.nav_shipments
            }
        }

        private fun onTicketResult(activity: MainActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // The ticket is shown only when the result is OK, carries data, holds a
                // TicketResultBody under TICKET_INTENT_KEY, and a map page exists.
                result.data?.let { data ->
                    SerializableExtras.getIntentSerializable<TicketResultBody>(
                        data,
                        "TICKET_INTENT_KEY",
                        TicketResultBody::class.java
                    )?.let { ticket ->
                        activity.fragments.find { p0 -> p0 is MapFragment }
                            ?.let {
                                (it as MapFragment).showTicket(ticket)
                            }
                    }
                }
            }
        }

        private fun handleResendResult(activity: MainActivity, result: ActivityResult) {
            // The result's extras replace the activity intent's extras, whatever the result code.
            // onResume runs after the result is delivered, so it then reads
            // SHOW_POST_OFFICE_FROM_READONLY_MODE and the post office id from them.
            result.data?.let { activity.intent.replaceExtras(it) }
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getBooleanExtra("IS_SELECTING_POST", false) == true) {
                    val isResendingToBbox = result.data?.getBooleanExtra("IS_RESENDING_TO_BBOX", false) ?: false
                    // These contact fields are kept until the next startResendActivity, which
                    // forwards each one once and then clears it.
                    activity.name = result.data?.getStringExtra("NAME")
                    activity.organization = result.data?.getStringExtra("ORGANIZATION")
                    activity.mail = result.data?.getStringExtra("MAIL")
                    activity.phone = result.data?.getStringExtra("PHONE")
                    // Without a shipment id the fields are stored, but no selection page opens.
                    result.data?.getStringExtra("SHIPMENT_ID")?.let { shipmentId ->
                        activity.showMapSelection(shipmentId, isResendingToBbox)
                    }
                } else {
                    // An OK result without a post-office selection only shows the confirmation
                    // dialog.
                    activity.showSuccessRequestSentDialog()
                }
            }
        }

        private fun handlePermissionResult(activity: MainActivity, result: Map<String, Boolean>) {
            // An empty map or any single denial leaves the flag untouched; for example, two
            // permissions with one denied posts nothing.
            if (result.isNotEmpty() && result.values.all { granted -> granted }) {
                activity.mainViewModel.locationPermission.postValue(true)
            }
        }

        private fun ignoreResult(result: ActivityResult) {
        }

        private fun handleTrackShipmentResult(activity: MainActivity, result: ActivityResult) {
            // The left tab menu is applied for every result, a cancel included; only an OK result
            // with the refresh flag also refreshes incoming shipments.
            activity.mainViewModel.applyTabMenu(TabMenu.LEFT)
            if (result.resultCode == Activity.RESULT_OK &&
                result.data?.getBooleanExtra("REFRESH_INCOMING_SHIPMENTS__EXTRAS_KEY", false) == true
            ) {
                activity.mainViewModel.shipmentsRefreshState.postValue(ShipmentsRefreshState.INCOMING)
            }
        }

        private fun handleNewShipmentResult(activity: MainActivity, result: ActivityResult) {
            // Same pattern as the track result, but with the right tab and the sent list.
            activity.mainViewModel.applyTabMenu(TabMenu.RIGHT)
            if (result.resultCode == Activity.RESULT_OK &&
                result.data?.getBooleanExtra("REFRESH_SENT_SHIPMENTS__EXTRAS_KEY", false) == true
            ) {
                activity.mainViewModel.shipmentsRefreshState.postValue(ShipmentsRefreshState.SENT)
            }
        }

        private fun handleFilterResult(activity: MainActivity, result: ActivityResult) {
            // lastOrNull picks a pushed map page when one exists, otherwise the map tab; with no
            // map page at all, the result is dropped.
            val mapFragment = activity.fragments.lastOrNull { p0 -> p0 is MapFragment } ?: return
            val data = result.data
            // without result data the filters fall back to an empty selection
            val filters: Filters? = if (data != null) {
                // A result with data but no Filters extra gives null, which becomes an empty array
                // below.
                SerializableExtras.getIntentSerializable<Filters>(
                    data,
                    "ACTIVE_FILTERS_BUNDLE_KEY",
                    Filters::class.java
                )
            } else {
                Filters(emptyList())
            }
            (mapFragment as MapFragment).onFilterSelected(
                result.resultCode,
                filters?.filters?.toTypedArray() ?: emptyArray()
            )
        }
    }

    override fun openShipmentDetail(shipmentId: String) {
        startActivity(
            Intent(
                this,
                ShipmentDetailActivity::class.java
            ).apply { putExtra("SHIPMENT_ID", shipmentId) }
        )
    }

    /**
     * Created lazily through its factory and kept across configuration changes, so the launchers,
     * location and flags stored on it outlive a rotation.
     */
    protected val mainViewModel: MainViewModel by viewModels { MainViewModel.ViewModelFactory(this) }
    private val ticketViewModel: DeleteTicketViewModel by viewModels {
        DeleteTicketViewModel.Factory(
            this
        )
    }
    private val tabViewModel: ShipmentViewModel by viewModels {
        ShipmentViewModel.Factory(
            this
        )
    }
    /**
     * Each request field holds the latest task made by its helper, so the matching observe helper
     * can reach that task's result; a new call replaces the previous task.
     */
    private var changeAccountRequest: NetworkBoundResource<NetworkResourceResult<ChangeAccountResultBody>, ChangeAccountPayload>? =
        null
    private var changeAccountNotifsRequest: NetworkBoundResource<NetworkResourceResult<ChangeAccountResultBody>, ChangeAccountPayload>? =
        null
    private var accountAuthRequest: NetworkBoundResource<NetworkResourceResult<GetAccountAuthResultBody>, GetAccountAuthPayload>? =
        null
    private var postAccountAuthRequest: NetworkBoundResource<NetworkResourceResult<PostAccountAuthResultBody>, PostAccountAuthPayload>? =
        null

    /**
     * Tab pages first, pushed map pages after them. It is lateinit, so touching it before initView
     * throws.
     */
    private lateinit var fragments: ArrayList<Fragment>

    /**
     * Null until initView; page changes wrapped in pagerAdapter?.let do nothing before then.
     */
    private var pagerAdapter: FragmentsPagerAdapter? = null

    private fun initView(binding: PagerNavBinding) {
        // Clears the base class's service-unavailable flag each time the main view is built.
        BaseActivity.setServiceUnavailableShown(false)

        val sessionProvider = PostaApplication.sessionProvider
        // Only the SHOW_PERMISSION_DIALOG result triggers the push prompt; every other result
        // skips it.
        when (sessionProvider.getNotificationPermissionResult(this)) {
            PermissionResult.SHOW_PERMISSION_DIALOG -> {
                OneSignal.promptForPushNotifications(false) { accepted ->
                    if (!accepted) {
                        // A declined prompt sends empty notification settings to the account.
                        createAccountNotifs(emptyNotifsPayload())
                    }
                }
                // Marked as shown right after the prompt starts, without waiting for the user's
                // answer.
                sessionProvider.setNotificationPromptShown(this)
            }

            else -> {}
        }

        // Observers are attached before the pages are built and before any deep link is handled.
        observeUserModel()
        observeResults()

        val mapView = MapFragment().apply {
            arguments = Bundle().apply {
                putSerializable("parameters", MapFragmentArguments())
            }
        }
        // This order fixes the tab indices: dashboard 0, shipments 1, map 2, settings 3.
        fragments = arrayListOf(
            DashboardFragment(),
            ShipmentsFragment(),
            mapView,
            SettingsFragment(),
        )
        pagerAdapter = FragmentsPagerAdapter(supportFragmentManager, fragments).apply {
            binding.pager.adapter = this
            // Keeps every tab page alive. It is never changed afterwards, so it also serves as the
            // count of tab pages used to tell pushed pages apart.
            binding.pager.offscreenPageLimit = fragments.size
        }
        binding.bottomNav.setOnItemSelectedListener {
            return@setOnItemSelectedListener onTabSelected(binding, this, it)
        }

        // Runs last, so the bottom bar listener and the pager exist when a deep link selects the
        // shipments tab.
        intent?.let { handleDeepLink(it) }
    }

    private fun onTabSelected(
        binding: PagerNavBinding,
        activity: MainActivity,
        menuItem: MenuItem
    ): Boolean {
        // Each branch checks its own item; the method then returns false, so the bar does not mark
        // the item selected by itself.
        when (menuItem.itemId) {
            R.id.nav_dashboard -> {
                menuItem.isChecked = true
                binding.pager.currentItem = fragments.indexOfFirst { p0 -> p0 is DashboardFragment }
                activity.setDashboardStatusBarColor()
            }

            R.id.nav_map -> {
                menuItem.isChecked = true
                binding.pager.currentItem = fragments.indexOfFirst { p0 -> p0 is MapFragment }
                // Colour, stale-data reload and the location check run after the pager has moved,
                // because requestLocationPermission acts only while the map page is current.
                activity.setMapTabStatusBarColor()
                activity.refreshPostOfficesIfStale()
                activity.setMapStatusBarColor()
                activity.requestLocationPermission()
            }

            R.id.nav_shipments -> {
                menuItem.isChecked = true
                binding.pager.currentItem = fragments.indexOfFirst { p0 -> p0 is ShipmentsFragment }
                // The status bar colour depends on whether search is active.
                activity.onShipmentsTabSelected()
            }

            R.id.nav_settings -> {
                menuItem.isChecked = true
                binding.pager.currentItem = fragments.indexOfFirst { p0 -> p0 is SettingsFragment }
                activity.setSettingsStatusBarColor()
            }

            else -> binding.pager.currentItem = 0
        }
        // drop pages that were opened on top of the main tabs
        if (fragments.size > binding.pager.offscreenPageLimit) {
            // Pages are removed from the end until only the tabs remain, for example 6 pages down
            // to 4, and the adapter is then refreshed once.
            pagerAdapter?.let {
                while (fragments.size > binding.pager.offscreenPageLimit) {
                    fragments.removeAt(fragments.lastIndex)
                }
                it.notifyDataSetChanged()
            }
        }
        return false
    }

    private fun showMapSelection(shipmentId: String, externalMode: Boolean) {
        // Pushed page in SELECTION mode; the BBOX or POST sub mode follows IS_RESENDING_TO_BBOX
        // from the resend result.
        pagerAdapter?.let {
            fragments.add(
                MapFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            "parameters",
                            MapFragmentArguments(
                                mode = MapFragmentMode.SELECTION,
                                subMode = if (externalMode) MapFragmentSubMode.BBOX else MapFragmentSubMode.POST,
                                shipmentId = shipmentId
                            )
                        )
                    }
                }
            )
            it.notifyDataSetChanged()
            // The new last page is shown at once.
            binding.pager.currentItem = fragments.size - 1
        }
    }

    private fun removeLastFragment() {
        // Nothing to pop when only the tab pages remain.
        if (fragments.size == binding.pager.offscreenPageLimit) return
        pagerAdapter?.let {
            // Captured before removal: true when the page being popped is a map page in SHOW mode.
            val mode =
                ((fragments.last() as? MapFragment)?.mode == MapFragmentMode.SHOW)
            // The pager moves off the last page before that page is removed, so it never points
            // past the end of the shorter list.
            binding.pager.currentItem = fragments.lastIndex - 1
            fragments.removeAt(fragments.lastIndex)
            it.notifyDataSetChanged()

            // Once only the tab pages remain, the page matching the selected bottom item is shown
            // again.
            if (fragments.size == binding.pager.offscreenPageLimit) {
                when (binding.bottomNav.selectedItemId) {
                    R.id.nav_dashboard -> binding.pager.currentItem = fragments.indexOfFirst { p0 -> p0 is DashboardFragment }

                    R.id.nav_map -> binding.pager.currentItem = fragments.indexOfFirst { p0 -> p0 is MapFragment }

                    R.id.nav_shipments -> {
                        val shipmentsFragment = fragments.firstOrNull { p0 -> p0 is ShipmentsFragment }
                        binding.pager.currentItem = fragments.indexOf(shipmentsFragment)
                        // Called directly so the shipments page runs its resume work when it
                        // becomes visible again.
                        shipmentsFragment?.onResume()
                    }

                    R.id.nav_settings -> binding.pager.currentItem = fragments.indexOfFirst { p0 -> p0 is SettingsFragment }
                }
            } else if (showPostOfficeFromReadonly && mode) {
                mainViewModel.resendLauncher?.launch(
                    Intent(
                        this,
                        ResendActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                )
            }
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        // With no data the URL is an empty string, which is passed to isInvalidFieldError.
        val url = intent?.data?.toString() ?: ""
        // On a match, the shipments tab is selected and the URL's query parameters are posted as
        // account auth; the result is handled by observePostAccountAuth.
        if (isInvalidFieldError(this, url)) {
            binding.bottomNav.selectedItemId = R.id.nav_shipments
            val parameters = parseQueryParams(url)
            postAccountAuthRequest = AccountTasks.createPostAccountAuthTask()
            // The observer is attached to the new task before its load starts.
            observePostAccountAuth()
            postAccountAuthRequest?.load(PostAccountAuthPayload(parameters))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the next onResume read the new intent's extras instead of the launch
        // intent's.
        setIntent(intent)
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so handled extras are removed from the intent to keep them from
        // acting twice.
        intent?.extras?.let {
            if (it.getBoolean("SHOW_POST_OFFICE_FROM_READONLY_MODE", false)) {
                intent.removeExtra("SHOW_POST_OFFICE_FROM_READONLY_MODE")
                // Opens a SHOW map page with heading on; without a post office id nothing opens,
                // but the flag is still removed.
                it.getString("POST_OFFICE_ID_READONLY_MODE")?.let { id ->
                    openMapWithPostOffice(
                        id,
                        true,
                        it.getBoolean("IS_RESENDING_TO_BBOX", false), true
                    )
                }
            } else {
                val notificationId = it.getString("SHIPMENT_ID__EXTRAS_KEY")
                val notificationScope: ShipmentScope? = SerializableExtras.getBundleSerializable(
                    it,
                    "SHIPMENT_SCOPE__EXTRAS_KEY",
                    ShipmentScope::class.java
                )
                // Both id and scope are needed; for example, a SENT scope with an id opens the
                // sent shipment detail, marked as not opened from a deep link.
                if (notificationId != null && notificationScope != null) {
                    intent.removeExtra("SHIPMENT_ID__EXTRAS_KEY")
                    intent.removeExtra("SHIPMENT_SCOPE__EXTRAS_KEY")
                    when (notificationScope) {
                        ShipmentScope.RECEIVED -> openShipmentDetail(notificationId)
                        ShipmentScope.SENT -> openSentShipmentDetail(notificationId, false)
                    }
                }
            }
        }
    }

    override fun openNotificationSettings() {
        startActivity(
            Intent(this, NotificationsActivity::class.java).apply {
                // Same static-mode extra that openAddresseeVerification passes to
                // TrackingActivity.
                putExtra("AUTOTRACK_IS_STATIC_MODE", true)
            }
        )
    }

    override fun openAccount(backMode: BackMode) {
        mainViewModel.accountLauncher?.launch(
            Intent(this, AccountActivity::class.java).apply {
                // The result comes back to selectTab.
                putExtra("BACK_MODE__EXTRAS_KEY", backMode)
            }
        )
    }

    override fun openAbout() {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    /**
     * Same append-and-show steps as showMapSelection, for any page.
     */
    private fun addFragment(fragment: Fragment) {
        pagerAdapter?.let {
            fragments.add(fragment)
            it.notifyDataSetChanged()
            binding.pager.currentItem = fragments.size - 1
        }
    }

    override fun openPostOffice(shipmentId: String, postOffice: PostOffice) {
        // Read-write mode; contact fields stored from an earlier resend result are forwarded as
        // well.
        startResendActivity(shipmentId, isReadonlyMode = false, postOffice.id)
    }

    override fun openContacts() {
        startActivity(Intent(this, ContactsActivity::class.java))
    }

    override fun isSearchActive(): Boolean = mainViewModel.isActivatedSearch

    override fun getLocationPermissionLiveData(): MutableLiveData<Boolean> {
        return mainViewModel.locationPermission
    }

    override fun openDashboardDetail(url: String) {
        startActivity(
            Intent(this, DashboardDetailActivity::class.java).apply {
                putExtra(
                    "DASHBOARD_DETAIL_ACTIVITY_ARGUMENTS__EXTRAS_KEY",
                    DashboardDetailActivityArguments(url)
                )
            }
        )
    }

    override fun onBindingReady(binding: PagerNavBinding) {
        // Building the views here means initView runs only once the binding exists.
        initView(binding)
    }

    override fun getRefreshState(): MutableLiveData<ShipmentsRefreshState?> {
        return mainViewModel.shipmentsRefreshState
    }

    /**
     * Contact details from a resend result, held for one later startResendActivity call.
     */
    private var name: String? = null
    private var organization: String? = null
    private var mail: String? = null
    private var phone: String? = null

    /**
     * Set by openMapWithPostOffice; removeLastFragment reads it to decide whether popping a SHOW
     * page launches ResendActivity again.
     */
    private var showPostOfficeFromReadonly = false

    private fun syncAppLocale(user: UserModel) {
        // The stored app locale wins: when it differs from the account's language, it is sent to
        // the account.
        val currentLanguage = getStringPreference("APPLICATION_LOCALE", this)
        if (currentLanguage != user.lang) {
            changeAccountRequest = AccountTasks.createChangeAccountTask()
            observeChangeAccount()
            changeAccountRequest?.load(ChangeAccountPayload(currentLanguage))
        } else {
            // The languages match, so the activity stops watching currentUser; this removes every
            // observer this activity has on it.
            mainViewModel.currentUser.removeObservers(this)
        }
    }

    private fun createAccountNotifs(payload: CreateAccountNotifsPayload) {
        // Uses the change-account task with only the notification settings set; the result is
        // observed once and ignored.
        changeAccountNotifsRequest = AccountTasks.createChangeAccountTask()
        observeNewShipmentResult()
        changeAccountNotifsRequest?.load(ChangeAccountPayload(notifs = payload))
    }

    private fun startResendActivity(
        shipmentId: String,
        isReadonlyMode: Boolean,
        postOfficeId: String? = null,
        data: Map<String, String>? = null
    ) {
        // The result goes to handleResendResult.
        mainViewModel.resendLauncher?.launch(
            Intent(
                this,
                ResendActivity::class.java
            ).apply {
                putExtra("SHIPMENT_ID", shipmentId)
                putExtra("IS_READONLY_MODE", isReadonlyMode)
                postOfficeId?.let { putExtra("POST_OFFICE_ID", it) }
                // Each contact field is sent once and then cleared, so the next launch does not
                // carry it unless a new resend result sets it again.
                name?.let {
                    putExtra("NAME", it)
                    this@MainActivity.name = null
                }
                organization?.let { organization ->
                    putExtra("ORGANIZATION", organization)
                    this@MainActivity.organization = null
                }
                phone?.let { phone ->
                    putExtra("PHONE", phone)
                    this@MainActivity.phone = null
                }
                mail?.let { email ->
                    putExtra("MAIL", email)
                    this@MainActivity.mail = null
                }
                // Extra string pairs are added as given; a null or empty map adds nothing.
                data?.takeIf { map -> map.isNotEmpty() }?.entries?.forEach { entry ->
                    putExtra(entry.key, entry.value)
                }
            }
        )
    }

    private fun setMapTabStatusBarColor() {
        // Map tab colour, posted the same way as setMapStatusBarColor.
        binding.root.post {
            setStatusBarColor(this, R.color.status_bar_map)
        }
    }

    private fun setDashboardStatusBarColor() {
        // Dashboard and settings use the content colour, posted so it applies after the page
        // switch.
        binding.root.post {
            setStatusBarColor(this, R.color.status_bar_content)
        }
    }

    private fun setSettingsStatusBarColor() {
        binding.root.post {
            setStatusBarColor(this, R.color.status_bar_content)
        }
    }

    private fun onShipmentsTabSelected() {
        if (mainViewModel.isActivatedSearch) {
            setMapStatusBarColor()
        } else {
            setContentStatusBarColor()
        }
    }

    private fun showSuccessRequestSentDialog() {
        SuccessRequestSentDialog().show(supportFragmentManager, "")
    }

    private fun refreshPostOfficesIfStale() {
        val lastGetPostOffices = getLongPreference("LAST_GET_POST_OFFICES", this)
        // Age of the last post-office load in milliseconds; for example, 1,200,000 returns early,
        // while 1,860,000 reloads.
        val diff = Date().time - lastGetPostOffices
        // post offices are reloaded at most every 30 minutes
        if (diff <= 1800000L) {
            return
        }
        // Its result is ignored by the observer set up in observeResults.
        mainViewModel.postOfficesResource.load(GetPostOfficesPayload())
    }

    private fun openMapWithPostOffice(postOfficeId: String, withUserLocation: Boolean, externalMode : Boolean, showPostOfficeFromOnReadonly : Boolean) {
        // Stored for removeLastFragment before the page is pushed.
        showPostOfficeFromReadonly = showPostOfficeFromOnReadonly
        addFragment(
            MapFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "parameters",
                        MapFragmentArguments(
                            mode = MapFragmentMode.SHOW,
                            subMode = if (externalMode) MapFragmentSubMode.BBOX else MapFragmentSubMode.POST,
                            postOfficeId = postOfficeId,
                            withHeading = withUserLocation
                        )
                    )
                }
            }
        )
    }

    private fun requestAccountAuth() {
        // A new task for each request; observeAccountAuth turns its result into the login URL.
        accountAuthRequest = AccountTasks.createGetAccountAuthTask()
        observeAccountAuth()
        accountAuthRequest?.load(GetAccountAuthPayload())
    }

    private fun selectTabAfterAuth() {
        // Before Android 13 nothing is sent. On newer versions, a pending or permanently denied
        // notification permission sends empty notification settings to the account.
        if (isAndroid13OrNewer()) {
            when (PostaApplication.sessionProvider.getNotificationPermissionResult(this)) {
                PermissionResult.SHOW_PERMISSION_DIALOG,
                PermissionResult.PERMANENTLY_DENIED -> createAccountNotifs(emptyNotifsPayload())

                else -> {}
            }
        }
    }

    private fun observeChangeAccount() {
        // Any single response, success or not, ends the currentUser observation.
        changeAccountRequest?.result?.observeOnce(
            this,
            { networkResource ->
                mainViewModel.currentUser.removeObservers(this)
            }
        )
    }

    private fun observeNewShipmentResult() {
        changeAccountNotifsRequest?.result?.observeOnce(
            this,
            {
                // ignore result
            }
        )
    }

    private fun observeAccountAuth() {
        // Handles one response only: success with data opens the login page, success without data
        // does nothing, and failure shows a short error toast.
        accountAuthRequest?.result?.observeOnce(
            this,
            { networkResource ->
                if (networkResource.isSuccess) {
                    networkResource.data?.let { account ->
                        openLogin(
                            mainViewModel.postaIdRedirect.getUrl(account),
                            PostaLoginState.SHIPMENTS
                        )
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.network_general_error_title),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    private fun observePostAccountAuth() {
        postAccountAuthRequest?.result?.observeOnce(
            this,
            { networkResource ->
                if (networkResource.isSuccess) {
                    // After a successful auth, the user's language is watched and notification
                    // settings may be sent.
                    observeUserLanguage()
                    selectTabAfterAuth()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.network_general_error_title),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    private fun observeResults() {
        // Observed with the activity as owner, so these observers are removed when it is
        // destroyed.
        mainViewModel.postOfficesResource.result.observe(
            this,
            { networkResource ->
                //result ignored
            }
        )

        // A null value is skipped; any other outcome of logout shows a dialog.
        mainViewModel.deleteChangesResource.result.observe(
            this,
            { networkResource ->
                if (networkResource != null) {
                    AlertDialog.Builder(this).setMessage(
                        if (networkResource.isSuccess) "success" else "fail"
                    )
                        .setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
                        .show()
                }
            }
        )
    }

    private fun observeUserModel() {
        // Runs on every user value, keeping the push service's account tag in step with the
        // signed-in account.
        mainViewModel.userModel.observe(
            this,
            { userModel ->
                syncOneSignalAccount(userModel)
            }
        )
    }

    private fun observeUserLanguage() {
        mainViewModel.currentUser.observe(
            this,
            { userModel ->
                userModel?.let {
                    // Only a logged-in user with a language set starts the locale sync.
                    if (userModel.isUserLoggedIn() && userModel.lang != null) {
                        syncAppLocale(userModel)
                    }
                }
            }
        )
    }

    private fun syncOneSignalAccount(userModel: UserModel?) {
        // A null user or an account without an id sends nothing.
        userModel?.let { account ->
            account.id?.let { id ->
                OneSignal.getTags { tags ->
                    if (tags?.opt("account_id") != id) {
                        OneSignal.sendTag("account_id", id)
                    }
                }
            }
        }
    }
}
