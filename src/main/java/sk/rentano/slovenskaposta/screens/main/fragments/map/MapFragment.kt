/*
 * Runs a map screen of post offices that combines a Google map with clustered markers, a
 * searchable list sheet, a detail sheet for the selected office and an active-ticket panel. Office
 * models from PostOfficeViewModel are wrapped as PostOffice and narrowed by navigation mode and
 * parcel redirect services. They are then passed to loadOffices, which applies the active filters
 * and distances on a background thread, fills the ClusterManager and returns to the UI thread to
 * sort, list and zoom. Choosing an office from a marker or the list records it as selected and as
 * recently searched, then opens the detail sheet, whose rows depend on the mode. The mode from the
 * navigation arguments (NORMAL, SELECTION or SHOW) decides most branches, and onDestroy tears down
 * location updates, the search thread and the refresh timer.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import app.postoffice.ui.PostOfficeDetailAdapter
import app.postoffice.ui.PostOfficeDetailHandler
import app.postoffice.ui.PostOfficeHandler
import app.postoffice.ui.PostOfficeWaitingAdapter
import app.postoffice.ui.PostOfficeWaitingHandler
import app.postoffice.ui.PostOfficesAdapter
import app.base.BaseFragment
import map.cluster.MapClusterItem
import map.cluster.MapClusterRenderer
import app.ui.binding.ListWithButtonBinding
import app.ui.binding.MapDialogsBinding
import errors.ErrorCode
import postoffice.filter.PostOfficeFilterMatcher
import filters.PostsFilterListener
import app.map.viewmodels.DeleteTicketViewModel
import app.map.viewmodels.PostOfficeViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.FilterEnum
import sk.rentano.slovenskaposta.data.models.GPS
import sk.rentano.slovenskaposta.data.models.MarkerType
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.PostOfficeWaiting
import sk.rentano.slovenskaposta.data.models.ParcelChange
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeWaitingsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.TicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.TicketStates
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.helpers.OpeningHoursFormatter
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.StatusBarHelper
import sk.rentano.slovenskaposta.screens.main.fragments.map.viewModels.RefreshState
import sk.rentano.slovenskaposta.widgets.alertDialogs.ActiveTicketAlertDialogView
import sk.rentano.slovenskaposta.widgets.bottomDialogs.PostDetailBottomDialogView
import sk.rentano.slovenskaposta.widgets.bottomDialogs.PostsBottomDialogView
import sk.rentano.slovenskaposta.widgets.bottomSheet.BottomSheetController
import sk.rentano.slovenskaposta.widgets.bottomSheet.BottomSheetWithRecyclerViewBehavior
import sk.rentano.slovenskaposta.widgets.bottomSheet.CustomBottomSheetBehavior
import sk.rentano.slovenskaposta.widgets.post.PostOfficeSearchView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import java.security.InvalidParameterException
import java.util.Calendar
import java.util.Date

/**
 * Implements the callback interfaces of the list, detail, search, toolbar and ticket views and of
 * the cluster manager, so each of those views reports user actions straight back into this
 * fragment.
 */
class MapFragment: BaseFragment<MapDialogsBinding, PostOfficeViewModel, MapFragmentView>(),
    PostOfficeHandler,
    PostsFilterListener,
    PostOfficeDetailHandler,
    PostOfficeWaitingHandler,
    ToolbarView.ToolbarListener,
    PostOfficeSearchView.PostOfficeSearchListener,
    PostsBottomDialogView.PostsBottomDialogListener,
    PostDetailBottomDialogView.PostDetailBottomDialogListener,
    ActiveTicketAlertDialogView.ActiveTicketAlertListener,
    ClusterManager.OnClusterItemClickListener<MapClusterItem> {

    /**
     * Becomes true once the camera has been moved to a real location fix, either in setupMap or in
     * updateLocation. Later fixes then update the stored location without moving the camera again,
     * so the user's panning is not overridden.
     */
    private var locationCentered = false
    /**
     * Set by onSearchFocused and consumed by onSheetStateChanged. The next non-empty list refresh
     * then re-renders the first recent-search item and clears the flag.
     */
    private var listPending = false
    /**
     * Services taken from the parcel change response. An office qualifies for a redirect only if
     * its services contain all of them, and null means no narrowing at all.
     */
    private var redirectServices: List<String>? = null
    private var clusterManager: ClusterManager<MapClusterItem>? = null
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Holds only the most recently started loading thread, so onDestroy can interrupt that one.
     * Earlier threads are not tracked.
     */
    private var searchThread: Thread? = null
    /**
     * The adapters are nullable so onDestroy can release them. Every later use goes through a safe
     * call, so a late callback after destruction updates nothing.
     */
    private var postOfficeDetailAdapter : PostOfficeDetailAdapter? = PostOfficeDetailAdapter(this)
    private var waitingsAdapter : PostOfficeWaitingAdapter? = PostOfficeWaitingAdapter(this)
    private var postOfficesAdapter: PostOfficesAdapter? = PostOfficesAdapter(this)
    private val args by navArgs<MapFragmentArgs>()
    protected val mapViewModel : PostOfficeViewModel by viewModels { PostOfficeViewModel.Factory(this) }
    override val viewModel get() = mapViewModel
    private val sharedViewModel: DeleteTicketViewModel by activityViewModels { DeleteTicketViewModel.Factory(this) }
    /**
     * Requests high-accuracy fixes every 3000 ms, but accepts them as often as every 1000 ms when
     * another client produces them faster.
     */
    private val locationRequest: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000).setMinUpdateIntervalMillis(1000).build()
    /**
     * A Handler built without a looper attaches to the looper of the thread that creates the
     * fragment. Its pending refreshes are all removed in onDestroy.
     */
    private val refreshHandler = Handler()
    /**
     * One controller is shared by both sheets. It is attached to whichever sheet expanded last and
     * disabled when that sheet leaves the expanded state.
     */
    private var bottomSheetController = BottomSheetController()

    /**
     * An empty array means no filtering. The array is replaced as a whole only in onFilterSelected
     * on RESULT_OK, and computeDistances reads it for every office.
     */
    private var activeFilters: Array<Filter> = arrayOf()

    companion object {
        // 15 minutes × 60 seconds × 1000 ms = 900000 ms, the gap between the two scheduled
        // refreshes.
        private const val REFRESH_PERIOD_MS = 15L * 60L * 1000L
    }

    /**
     * Recently searched offices, most recent first
     */
    private fun buildRecentOfficeItems(): List<PostOfficesAdapter.AdapterItem> {
        // Without a loaded office list, falls back to a database lookup of the single newest
        // stored entry. For example, stored pairs ("a", 100) and ("b", 300) make maxByOrNull pick
        // "b"; an unknown id or an empty store yields an empty list.
        val last = loadLastSearched()
        if (mapViewModel.postOffices == null) {
            val mostRecent = last.maxByOrNull { it.second }
            if (mostRecent != null) {
                val model = ApplicationDatabaseProvider.requests.getPostOffice(mostRecent.first)
                if (model != null) {
                    return listOf(PostOfficesAdapter.AdapterItem.PostOfficeItem(PostOffice(model)))
                }
            }
            return emptyList()
        }

        // Copies each stored timestamp onto the matching loaded office. Offices not in the stored
        // array keep whatever searchedAt value they already carried.
        mapViewModel.postOffices?.forEach { o ->
            last.firstOrNull { it.first == o.id }?.let { o.searchedAt = it.second }
        }

        // Only offices that have a timestamp are kept, newest first, and take(5) caps the result.
        // With seven searched offices, the five most recent are shown.
        val searched = mapViewModel.postOffices?.filter { it.searchedAt != null }
            ?.sortedByDescending { it.searchedAt }
            ?: ArrayList()
        return searched.map { PostOfficesAdapter.AdapterItem.PostOfficeItem(it) }
            .take(5)
            .toList()
    }

    private fun loadLastSearched(): Array<Pair<String, Long>> {
        val context = context ?: return arrayOf()
        // The preference is read back with a Double second component and each value is truncated
        // with toLong. A missing context or an absent preference gives an empty array, so callers
        // never receive null.
        val stored = PreferenceHelper.getObjectPreference("LAST_SEARCHED", context, emptyArray<Pair<String, Double>>().javaClass) ?: arrayOf()
        return stored.map { Pair(it.first, it.second.toLong()) }.toTypedArray()
    }

    /**
     * Check if user has gps enabled
     * @return true if it is.
     */
    private fun isGpsEnabled(): Boolean{
        // Returns false whenever the fine-location permission is missing, even if the GPS provider
        // is switched on. A missing LocationManager also counts as disabled.
        if(hasLocationPermission()) {
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        }
        return false
    }

    /**
     * Check if user has permission granted
     * @return true if it is.
     */
    private fun hasLocationPermission(): Boolean {
        // Uses the application context rather than the fragment's, so the check still works while
        // the fragment is detached.
        return ContextCompat.checkSelfPermission(PostaApplication.instance.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun handleDeleteTicketResult(result: NetworkResourceResult<*>) {
        // Every result except a no-connection code hides the ticket, including server errors. Only
        // a lost connection keeps the panel and shows a retry toast.
        if (result.code != ErrorCode.NO_CONNECTION.code) {
            hideActiveTicket()
        } else {
            context?.let {
                Toast.makeText(it, R.string.request_failed_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The refresh is cancelled before the binding check, so polling stops even when the view is
     * gone. Removing the stored ticket keeps restoreActiveTicket from bringing it back on the next
     * setup.
     */
    private fun hideActiveTicket() {
        mapViewModel.activeTicket.cancelRefresh()
        val bnd = binding ?: return
        bnd.activeTicketDialog.visibility = View.GONE
        context?.let {
            PreferenceHelper.removePreference("ACTIVE_TICKET", it, false)
        }
        BottomSheetWithRecyclerViewBehavior.from(bnd.postsBottomDialogPBDV).setActiveTicketShown(false)
    }

    private fun observeBBoxSlots() {
        // Earlier observers are removed first, because this runs on every slot selection and
        // observers would otherwise pile up. A null result is ignored, while a failed one clears
        // the shown slots.
        mapViewModel.bBoxSlots.removeObservers(viewLifecycleOwner)
        mapViewModel.bBoxSlots.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (result.isSuccess) {
                    result.data?.let { postOfficeDetailAdapter?.addReceptionSlots(it) }
                } else {
                    postOfficeDetailAdapter?.removeReceptionSlots()
                }
            }
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): MapDialogsBinding = MapDialogsBinding.inflate(layoutInflater)

    /**
     * General view initialization
     */
    override fun setupView(binding: MapDialogsBinding, context: Context) {
        // Location setup comes first so a fix may already exist when the map is positioned. The
        // ticket view is configured before restoreActiveTicket may fill and show it, and the
        // adapters are attached before setupContent starts observing data that feeds them.
        setupLocationUpdates()
        setupTicketView()
        restoreActiveTicket()
        setupAdapters()
        setupContent(binding)
        observeRefreshState()
    }

    private fun setupContent(binding: MapDialogsBinding) {
        // The map is prepared asynchronously. If office data arrives before the map callback has
        // created clusterManager, loadOffices returns without doing anything, and the offices
        // appear on a later call such as the one from updateLocation.
        setupMap()
        setupBottomSheets(binding)
        observeData()
    }

    /**
     * Setup adapters and listeners
     */
    private fun setupAdapters() {
        postOfficeDetailAdapter?.run {
            // Runs only while the detail adapter still exists. It hands this fragment to the list
            // sheet as its listener and gives the detail sheet its adapter.
            binding?.postsBottomDialogPBDV?.configuration = PostsBottomDialogView.PostsBottomDialogConfiguration(this@MapFragment)
            binding?.postDetailDialog?.setupPostOfficeDetailAdapter(this)
        }
    }

    /**
     * Map setup. Initialize google map and move to user location
     */
    @SuppressLint("MissingPermission")
    private fun setupMap() {
        // Everything inside this block runs once the map is ready, and it may run after the view
        // has been rebuilt, which is why the binding is read again each time.
        binding?.mapView?.getMapAsync { googleMap ->
            googleMap.uiSettings.isZoomControlsEnabled = true
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            if(hasLocationPermission()) googleMap.isMyLocationEnabled = true
            // The map's built-in location button is found by its tag and hidden. The custom
            // myLocationIV triggers it programmatically instead (see setupBottomSheets).
            binding?.mapView?.findViewWithTag<ImageView>("GoogleMapMyLocationButton")?.visibility = View.GONE
            // Re-clusters whenever the camera stops, so marker grouping follows the current zoom.
            googleMap.setOnCameraIdleListener {
                clusterManager?.cluster()
            }
            // SHOW mode skips the initial positioning because observeData moves the camera to the
            // single shown office.
            if (args.mode.mode != MapFragmentMode.SHOW) {
                if (hasLocationPermission()) {
                    val last = handler.getCurrentLocation()
                    if (last != null) {
                        locationCentered = true
                        moveCamera(googleMap, LatLng(last.latitude, last.longitude), 15f, false)
                    }
                }
                // When no fix was available, the camera moves to a fixed fallback position at zoom
                // 6.35 without animation.
                if (!locationCentered) {
                    moveCamera(googleMap, LatLng(48.7, 19.7), 6.35f, false)
                }
            }
            // The cluster manager is created only once and only with a context. Its renderer is
            // replaced by MapClusterRenderer, while the click listener is set again on every run.
            if (clusterManager == null) {
                val c = context
                if (c != null) {
                    val manager = ClusterManager<MapClusterItem>(c, googleMap)
                    clusterManager = manager
                    manager.setAnimation(false)
                    manager.renderer = MapClusterRenderer(c, googleMap, manager)
                }
            }
            clusterManager?.setOnClusterItemClickListener(this@MapFragment)
        }
    }

    /**
     * Move camera to the clicked marker and select its post office
     */
    override fun onClusterItemClick(item: MapClusterItem?): Boolean {
        // Returning false after selecting lets the map still apply its default marker handling. A
        // null item or any exception returns true, which consumes the click.
        if (item != null) {
            try {
                binding?.mapView?.getMapAsync { googleMap ->
                    moveCamera(googleMap, item.position, 15f)
                }
                selectPostOffice(item.postOffice)
                return false
            } catch (e: Exception) {
                Log.e("ERROR", e.message.orEmpty())
                return true
            }
        }
        return true
    }

    /**
     * Setup sheets
     */
    private fun setupBottomSheets(binding: MapDialogsBinding) {
        binding.postsBottomDialogPBDV.setHeaderFilterEnabled(false)
        val tv = TypedValue()
        val actionBarHeight = if (activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true) != null) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else {
            0
        }
        // The sheet height starts from handler.displayScale and is scaled by mode. For example,
        // 1000 becomes 900 in NORMAL, and 1000 × 0.81 + 56 = 866 in SELECTION with a 56 px action
        // bar; SHOW keeps 1000. toInt later truncates the fraction.
        var sheetHeight = handler.displayScale
        when(args.mode.mode) {
            MapFragmentMode.NORMAL -> sheetHeight *= 0.9
            MapFragmentMode.SELECTION -> sheetHeight = sheetHeight * 0.81 + actionBarHeight
            else -> { }
        }
        binding.postsBottomDialogPBDV.setupPostOfficeSearch(PostOfficeSearchView.PostOfficeSearchConfiguration(mapViewModel.searchQuery, this))
        // The custom location button appears only while GPS is enabled and permitted, matching the
        // check in onSearchReset.
        binding.myLocationIV.visibility = when(isGpsEnabled()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // Triggers the map's hidden button to recentre on the user and tells the list view. It
        // then reloads offices, so distances and ordering use the current fix.
        binding.myLocationIV.setOnClickListener {
            val locationButton = binding.mapView.findViewWithTag<ImageView>("GoogleMapMyLocationButton")
            locationButton?.callOnClick()
            binding.postsBottomDialogPBDV.setMyLocationVisible()
            loadOffices()
        }
        // The same pixel value serves as the peek height of both sheets and as the map view's
        // height further down.
        val peekHeight = sheetHeight.toInt()
        val postDetailBehavior =
            BottomSheetWithRecyclerViewBehavior.from(binding.postDetailDialog)
        postDetailBehavior.peekHeight = peekHeight
        postDetailBehavior.isHideable = args.mode.mode in listOf(
            MapFragmentMode.NORMAL,
            MapFragmentMode.SELECTION
        )
        postDetailBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        postDetailBehavior.addSheetCallback(object : BottomSheetWithRecyclerViewBehavior.SheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // When the detail sheet expands, the list sheet is hidden, inner content scrolling is
            // turned off, focus is kept away from the coordinator's children and the shared
            // controller drives the detail recycler. Any other state undoes this, and reaching
            // HIDDEN runs onPostDetailHidden.
            override fun onStateChanged(view: View, newState: Int) {
                val bnd = this@MapFragment.binding ?: return
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bnd.postDetailDialog.setupDraggerImage(R.drawable.ic_top_drag_white)
                } else {
                    bnd.postDetailDialog.setupDraggerImage(R.drawable.ic_top_drag)
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bnd.postsBottomDialogPBDV.visibility = View.GONE
                    bnd.postsBottomDialogPBDV.resetSearchFocus()
                    postDetailBehavior.setContentScrollEnabled(false)
                    bnd.coordinator.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    @Suppress("UNCHECKED_CAST")
                    bottomSheetController.attach(
                        bnd.coordinator,
                        postDetailBehavior as CustomBottomSheetBehavior<View>,
                        bnd.postDetailDialog
                    )
                    bottomSheetController.setScrollableView(bnd.postDetailDialog.postDetailRecycler)
                    bottomSheetController.enable()
                    (activity as? AppCompatActivity)?.let {
                        // The status bar change is posted so it runs after the current state
                        // change has been handled.
                        Handler().post { showStatusBar(it) }
                    }
                } else {
                    // In SHOW mode the list sheet stays hidden even after the detail sheet leaves
                    // the expanded state.
                    if (args.mode.mode != MapFragmentMode.SHOW) {
                        bnd.postsBottomDialogPBDV.visibility = View.VISIBLE
                    }
                    bottomSheetController.disable()
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bnd.postsBottomDialogPBDV.resetSearchFocus()
                        postDetailBehavior.setContentScrollEnabled(true)
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        onPostDetailHidden()
                    }
                    bnd.coordinator.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                }
            }
        })
        val postsBehavior = BottomSheetWithRecyclerViewBehavior.from(binding.postsBottomDialogPBDV)
        postsBehavior.peekHeight = peekHeight
        postsBehavior.addSheetCallback(object : BottomSheetWithRecyclerViewBehavior.SheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // Handles the list sheet. Expanding hands the shared controller to the office recycler
            // and blocks child focus. Settling in any other state releases the controller, and
            // COLLAPSED also runs onSearchReset.
            override fun onStateChanged(view: View, newState: Int) {
                val bnd = this@MapFragment.binding ?: return
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bnd.postsBottomDialogPBDV.setupDraggerImage(R.drawable.ic_top_drag_white)
                } else {
                    bnd.postsBottomDialogPBDV.setupDraggerImage(R.drawable.ic_top_drag)
                }
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                        bnd.postsBottomDialogPBDV.setupDraggerImage(R.drawable.ic_top_drag)
                        bottomSheetController.disable()
                        bnd.coordinator.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            bnd.postsBottomDialogPBDV.setupDraggerImage(R.drawable.ic_top_drag)
                            onSearchReset()
                        }
                    } else {
                        bnd.postsBottomDialogPBDV.onSheetExpanded()
                        bnd.coordinator.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        @Suppress("UNCHECKED_CAST")
                        bottomSheetController.attach(
                            bnd.coordinator,
                            postsBehavior as CustomBottomSheetBehavior<View>,
                            bnd.postsBottomDialogPBDV
                        )
                        bottomSheetController.setScrollableView(bnd.postsBottomDialogPBDV.postOfficesView)
                        bottomSheetController.enable()
                        bnd.postsBottomDialogPBDV.onSheetAttached()
                        (activity as? AppCompatActivity)?.let {
                            Handler().post { showStatusBar(it) }
                        }
                    }
                } else {
                    // In NORMAL mode the list cannot be dragged open while the detail sheet is
                    // showing, because its state is forced back to COLLAPSED.
                    when (args.mode.mode) {
                        MapFragmentMode.NORMAL -> {
                            if (BottomSheetWithRecyclerViewBehavior.from(bnd.postDetailDialog).state != BottomSheetBehavior.STATE_HIDDEN) {
                                BottomSheetWithRecyclerViewBehavior.from(bnd.postsBottomDialogPBDV).state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                        else -> { }
                    }
                }
            }
        })
        // SHOW mode offers no close control. In the other modes, closing hides the sheet, and the
        // hide callback then runs onPostDetailHidden.
        if (args.mode.mode == MapFragmentMode.SHOW) {
            binding.postDetailDialog.setCloseDetailVisibility(View.GONE)
        } else {
            binding.postDetailDialog.closeDetail.setOnClickListener {
                postDetailBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        val params = binding.mapView.layoutParams
        // Gives the map the same height as the sheet peek height computed above.
        params?.height = peekHeight
        binding.mapView.layoutParams = params
        binding.postsBottomDialogPBDV.setActiveFilters(activeFilters)
        postOfficesAdapter?.run {
            binding.postsBottomDialogPBDV.setupPostOfficesAdapter(this)
        }
        binding.postsBottomDialogPBDV.setRecyclerLabelVisible(true)
        binding.postsBottomDialogPBDV.setRecyclerLabelText(if(isGpsEnabled()) R.string.map_list_nearest_post_offices else R.string.map_list_post_offices)
        // Runs every time the sheets are set up, so each setup schedules its own pair of refreshes
        // on refreshHandler.
        periodicRefresh()
    }

    /**
     * Refreshes the shown data at the next quarter of an hour and once more a quarter of an hour later
     */
    private fun periodicRefresh() {
        // Only whole minutes are used to compute the delay. At minute 7 the wait is (15 − 7) ×
        // 60000 = 480000 ms, at minute 0 it is a full 15 minutes, and at minute 14 it is 60000 ms.
        // Seconds are ignored, so the first run can land up to a minute after the quarter mark.
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        refreshHandler.postDelayed({
            refreshOnce()
            refreshHandler.postDelayed({ refreshOnce() }, REFRESH_PERIOD_MS)
        }, (15 - minute % 15) * 60000L)
    }

    /**
     * Reload offices on the map and in the list.
     * @param keepSearchQuery true to keep the camera position, false otherwise
     */
    private fun refreshOffices(keepSearchQuery: Boolean = false) {
        // A full reload shows the list loading indicator first. Passing a null location makes
        // loadOffices use the current fix.
        if (!keepSearchQuery) {
            showPostsRecyclerLabel()
        }
        loadOffices(null, keepSearchQuery)
    }

    /**
     * Setup ActiveTicketDialog
     */
    private fun setupTicketView() {
        binding?.activeTicketDialog?.configuration = ActiveTicketAlertDialogView.ActiveTicketAlertDialogConfiguration(this@MapFragment)
        binding?.activeTicketDialog?.visibility = View.GONE
    }

    private fun observeData() {
        // SHOW mode observes a single office by id and does nothing when the id is missing. Once
        // the map is ready it centres on the office, makes it the only loaded office, renders it
        // and selects it.
        if (args.mode.mode == MapFragmentMode.SHOW) {
            val id = args.mode.postOfficeId ?: return
            val data = mapViewModel.getPostOfficeById(id)
            data.removeObservers(viewLifecycleOwner)
            data.observe(viewLifecycleOwner) { model ->
                if (model != null) {
                    binding?.mapView?.getMapAsync { googleMap ->
                        moveCamera(googleMap, LatLng(model.gpsLat, model.gpsLng), 15f, false)
                        val office = PostOffice(model)
                        mapViewModel.postOffices = listOf(office)
                        loadOffices()
                        selectPostOffice(office)
                    }
                }
            }
        } else {
            mapViewModel.postOfficeModels.removeObservers(viewLifecycleOwner)
            // Each non-empty emission replaces the wrapped office list in NORMAL and SELECTION
            // modes and re-runs the selection filter, which triggers the load. An empty or null
            // emission only hides the progress indicator.
            mapViewModel.postOfficeModels.observe(viewLifecycleOwner) { models ->
                hidePostsProgress()
                if (!models.isNullOrEmpty()) {
                    when (args.mode.mode) {
                        MapFragmentMode.NORMAL, MapFragmentMode.SELECTION -> {
                            mapViewModel.postOffices = models.map { PostOffice(it) }
                            applySelectionFilter()
                        }
                        else -> { }
                    }
                }
            }
            mapViewModel.ticketRequest.result.removeObservers(viewLifecycleOwner)
            // Ticket results are forwarded onto the UI thread before any views are touched.
            mapViewModel.ticketRequest.result.observe(viewLifecycleOwner) { result ->
                activity?.runOnUiThread { handleTicketResult(result) }
            }
            sharedViewModel.deleteTicketRequest.result.observe(viewLifecycleOwner) { result ->
                handleDeleteTicketResult(result)
            }
            val shipmentId = args.mode.shipmentId
            // A shipment id triggers a parcel change request for the redirect services. Only the
            // POST and BBOX sub-modes actually load it, with their matching change code.
            if (!shipmentId.isNullOrEmpty()) {
                val request = mapViewModel.fetchParcelChange(shipmentId)
                request.result.removeObservers(viewLifecycleOwner)
                request.result.observe(viewLifecycleOwner) { result -> handleParcelChange(result) }
                when (args.mode.subMode) {
                    MapFragmentSubMode.POST -> request.load(GetParcelChangePayload(ParcelChange.REDIRECT_POST.code))
                    MapFragmentSubMode.BBOX -> request.load(GetParcelChangePayload(ParcelChange.REDIRECT_BBOX.code))
                    else -> { }
                }
            }
        }
    }

    /**
     * Set toolbar view and filters options
     */
    private fun restoreMode() {
        // Called from onResume right after the toolbar has been hidden. SELECTION shows the
        // toolbar with the sub-mode configuration and hides the filter controls, while SHOW
        // replaces the list sheet with the detail sheet and sets a title.
        when (args.mode.mode) {
            MapFragmentMode.SELECTION -> {
                binding?.postsBottomDialogPBDV?.setActiveFiltersVisible(false)
                binding?.postsBottomDialogPBDV?.setFilterButtonVisible(false)
                binding?.postsBottomDialogPBDV?.setRecyclerLabelVisible(true)
                args.mode.subMode?.let {
                    setToolbarConfig(it)
                    setTicketViewVisible(true)
                }
            }
            MapFragmentMode.SHOW -> {
                binding?.postsBottomDialogPBDV?.visibility = View.GONE
                binding?.postDetailDialog?.visibility = View.VISIBLE
                args.mode.subMode?.let {
                    setToolbarTitle(args.mode.withHeading, it)
                    setTicketViewVisible(true)
                }
            }
            else -> { }
        }
    }

    /**
     * Load waitings of the post office
     */
    override fun onPostOfficeDetailChanged(postOfficeId: String) {
        // Called directly and from showPostDetail with fromDetail. The view model's waitings
        // source then delivers to the observer set in observeWaitings.
        mapViewModel.waitings.loadWaitings(postOfficeId)
    }

    override fun onResume() {
        super.onResume()
        // MapView needs the fragment's lifecycle calls forwarded to it. The same applies to
        // onCreate, onPause, onLowMemory and onDestroy below.
        binding?.mapView?.onResume()
        // A visible detail sheet is rebuilt for the selected office. A visible ticket panel
        // restarts its refresh and re-observes it, with the old observer removed first.
        binding?.postDetailDialog?.let {
            if (it.visibility == View.VISIBLE) {
                mapViewModel.selectedPostOffice?.let { office -> showPostDetail(office) }
            }
        }
        binding?.activeTicketDialog?.let {
            if (it.visibility == View.VISIBLE) {
                mapViewModel.activeTicket.refresh()
                mapViewModel.activeTicket.removeObservers(viewLifecycleOwner)
                mapViewModel.activeTicket.observe(viewLifecycleOwner) { body ->
                    body?.ticket?.let { ticket -> showActiveTicket(ticket) }
                }
            }
        }
        // The toolbar is always hidden here, and restoreMode shows it again only for SELECTION or
        // SHOW with a sub-mode.
        setTicketViewVisible(false)
        restoreMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.mapView?.onCreate(savedInstanceState)
        // Also called from setupLocationUpdates. Because the observer is removed before it is
        // added, only one permission observer is active.
        observeLocationPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
        // Stopping updates clears the client and callback, so any later startLocationUpdates call
        // returns early.
        stopLocationUpdates()
        removeLocation()
        stopSearch()
        searchThread?.interrupt()
        searchThread = null
        refreshHandler.removeCallbacksAndMessages(null)
        // Clearing the cluster manager makes later loadOffices calls return immediately. The view
        // model's office list is cleared as well.
        clusterManager = null
        mapViewModel.postOffices = null
        postOfficesAdapter = null
        postOfficeDetailAdapter = null
        waitingsAdapter = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    private fun observeRefreshState() {
        sharedViewModel.refreshState.removeObservers(viewLifecycleOwner)
        // Reacts to HIDE_TICKET from the activity-wide view model. Posting null afterwards keeps a
        // later observer from handling the same signal twice, and any pending processed-ticket
        // dialog is dropped.
        sharedViewModel.refreshState.observe(viewLifecycleOwner) { state ->
            if (state == RefreshState.HIDE_TICKET) {
                hideActiveTicket()
                mapViewModel.ticketProcessedPending = false
                sharedViewModel.refreshState.postValue(null)
            }
        }
    }

    /**
     * Start location updates once the permission is granted
     */
    @SuppressLint("MissingPermission")
    private fun observeLocationPermission() {
        handler.getLocationPermissionLiveData().removeObservers(viewLifecycleOwner)
        // Every granted emission starts location updates. A denial does nothing, so the map stays
        // at its fallback position.
        handler.getLocationPermissionLiveData().observe(viewLifecycleOwner) { isGranted ->
            if (isGranted) {
                startLocationUpdates()
            }
        }
    }

    /**
     * Create location callback and client, ask for the permission
     */
    private fun setupLocationUpdates() {
        // Each fix is stored through handler. Outside SHOW mode it also reveals the location
        // button and centres the map once through updateLocation.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { handler.setCurrentLocation(it) }
                if (args.mode.mode != MapFragmentMode.SHOW) {
                    showMyLocationButton()
                    updateLocation()
                }
            }
        }
        // Without a context no client is created, so startLocationUpdates returns early and no
        // fixes arrive.
        val c = context ?: return
        locationClient = LocationServices.getFusedLocationProviderClient(c)
        observeLocationPermission()
        handler.requestLocationPermission()
        startLocationUpdates()
    }

    /**
     * Location updates
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Does nothing until both the client and the callback exist, which means before
        // setupLocationUpdates or after stopLocationUpdates.
        val client = locationClient ?: return
        val callback = locationCallback ?: return
        client.requestLocationUpdates(locationRequest, callback, null)
    }

    private fun stopLocationUpdates() {
        val client = locationClient ?: return
        val callback = locationCallback ?: return
        client.removeLocationUpdates(callback)
        locationClient = null
        locationCallback = null
    }

    private fun stopSearch() {
        // Cancels any pending reception slot request for the selected box office.
        mapViewModel.bBoxSlots.cancelSlots()
    }

    private fun cancelWaitingsRequest() {
        // Cancels any pending waitings request of the detail sheet.
        mapViewModel.waitings.cancelWaitings()
    }

    private fun removeLocation() {
        // Called from onDestroy, and cancels the waitings request in the same way as
        // cancelWaitingsRequest.
        mapViewModel.waitings.cancelWaitings()
    }

    val mode: MapFragmentMode
        get() = args.mode.mode

    /**
     * Delete ticket action
     */
    override fun onActionClicked() {
        // Only asks handler to show the cancel-ticket alert. The deletion result later comes back
        // through sharedViewModel.deleteTicketRequest.
        handler.showCustomAlert(CustomAlertDialogType.CANCEL_TICKET)
    }

    /**
     * Methods for set toolbar. Toolbar must be enabled
     */
    private fun setToolbarConfig(mode: MapFragmentSubMode) {
        // Builds the toolbar for the sub-mode's toolbar type, with this fragment receiving its
        // back clicks.
        binding?.toolbar?.setConfiguration(ToolbarView.ToolbarConfiguration(mode.toolbarType, this))
    }

    /**
     * Load reception slots of the post office
     * @param postOfficeId string id of post office
     */
    override fun onBoxPostOfficeSelected(postOfficeId: String) {
        // The slot request is started before the observer is reattached, so the result is
        // delivered to observeBBoxSlots's single observer.
        mapViewModel.bBoxSlots.loadSlots(postOfficeId)
        observeBBoxSlots()
    }

    /**
     * Update ticket view
     * @param result instance of NetworkResourceResult
     */
    private fun handleTicketResult(result: NetworkResourceResult<GetTicketResultBody>?) {
        // A CALLED ticket is ignored while the panel is INVISIBLE, and GONE does not count as
        // invisible here. On a failure other than a lost connection, a visible panel shows the
        // processed dialog, the stored ticket is redisplayed and the pending flag is set for
        // restoreActiveTicket.
        result ?: return
        if (result.isSuccess) {
            val body = result.data ?: return
            val ticket = body.ticket
            if (ticket.state == TicketStates.CALLED.code && binding?.activeTicketDialog?.visibility == View.INVISIBLE) {
                return
            }
            showTicket(ticket)
        } else {
            if (result.code != ErrorCode.NO_CONNECTION.code) {
                if (binding?.activeTicketDialog?.visibility == View.VISIBLE) {
                    showTicketProcessedDialog()
                }
                context?.let {
                    PreferenceHelper.getObjectPreference("ACTIVE_TICKET", it, TicketResultBody::class.java)?.let { ticket ->
                        showActiveTicket(ticket)
                        mapViewModel.ticketProcessedPending = true
                    }
                }
            }
        }
    }

    /**
     * Handle the number of offices shown in the list
     * @param itemCount number of shown items
     */
    override fun onSheetStateChanged(itemCount: Int) {
        // Syncs the list sheet with its item count. In NORMAL mode a non-empty query hides the
        // filter button, but when the sheet is not expanded the label and filter button are shown
        // again whatever the query. The active-filter chips appear only when filters exist.
        refreshPostsSheet()
        val bnd = binding ?: return
        if (itemCount > 0) {
            bnd.postsBottomDialogPBDV.setRecyclerVisibility(View.VISIBLE)
            bnd.postsBottomDialogPBDV.setEmptyViewVisibility(View.GONE)
            if (args.mode.mode == MapFragmentMode.NORMAL) {
                val query = mapViewModel.searchQuery
                if (query != null && query.isNotEmpty()) {
                    bnd.postsBottomDialogPBDV.setFilterButtonVisible(false)
                    bnd.postsBottomDialogPBDV.setActiveFiltersVisible(activeFilters.isEmpty().not())
                }
                if (BottomSheetWithRecyclerViewBehavior.from(bnd.postsBottomDialogPBDV).state != BottomSheetBehavior.STATE_EXPANDED) {
                    bnd.postsBottomDialogPBDV.setRecyclerLabelVisible(true)
                    bnd.postsBottomDialogPBDV.setFilterButtonVisible(true)
                    bnd.postsBottomDialogPBDV.setActiveFiltersVisible(activeFilters.isEmpty().not())
                }
            }
            // The pending recent item is refreshed in a post, so it applies after the list has
            // been laid out with its new items.
            if (listPending) {
                buildRecentOfficeItems().firstOrNull()?.let { item ->
                    bnd.postsBottomDialogPBDV.post {
                        listPending = false
                        postOfficesAdapter?.refreshItem(item)
                    }
                }
            }
        } else {
            // An empty result also hides the detail sheet. Filter controls stay visible only when
            // filters are active, so the user can still change them.
            bnd.postsBottomDialogPBDV.setRecyclerVisibility(View.GONE)
            bnd.postsBottomDialogPBDV.setEmptyViewVisibility(View.VISIBLE)
            bnd.postDetailDialog.visibility = View.GONE
            if (activeFilters.isEmpty()) {
                bnd.postsBottomDialogPBDV.setRecyclerLabelVisible(false)
                bnd.postsBottomDialogPBDV.setFilterButtonVisible(false)
                bnd.postsBottomDialogPBDV.setActiveFiltersVisible(false)
            } else {
                bnd.postsBottomDialogPBDV.setRecyclerLabelVisible(true)
                bnd.postsBottomDialogPBDV.setFilterButtonVisible(true)
                bnd.postsBottomDialogPBDV.setActiveFiltersVisible(true)
            }
        }
    }

    private fun showPostsRecyclerLabel() {
        // The loading indicator is shown only while the list label is not GONE.
        if (binding?.postsBottomDialogPBDV?.recyclerLabelVisibility == View.GONE) return
        binding?.postsBottomDialogPBDV?.setListLoadingVisible(true)
    }

    private fun hidePostsRecyclerLabel() {
        binding?.postsBottomDialogPBDV?.setListLoadingVisible(false)
    }

    /**
     * Load post offices on a background thread
     * @param last optional location used for distances, the current location otherwise
     * @param keepSearchQuery true to keep the camera position
     */
    @SuppressLint("MissingPermission")
    private fun loadOffices(last: GPS? = null, keepSearchQuery: Boolean = false) {
        // Requires the cluster manager and an attached activity. An explicit location takes
        // precedence over the stored fix.
        clusterManager ?: return
        activity ?: return
        val lastLocation = if (last == null) {
            handler.getCurrentLocation()?.let { GPS(it.latitude, it.longitude) }
        } else {
            last
        }
        val offices = ArrayList<PostOffice>()
        // A fresh list is created for each call. The synchronized block makes overlapping loads
        // run one after another, so one load's clear-and-fill of cluster items never interleaves
        // with another's.
        val thread = Thread {
            synchronized(this@MapFragment) {
                computeDistances(lastLocation, offices, keepSearchQuery)
            }
        }
        searchThread = thread
        thread.start()
    }

    /**
     * Compute distances for offices and fill the map markers
     */
    private fun computeDistances(lastLocation: GPS?, offices: MutableList<PostOffice>, keepSearchQuery: Boolean) {
        // Runs on the background thread. Offices without coordinates or failing the active filters
        // are left off both the map and the list. Distance is in metres, and without a location
        // each office keeps its previous distance value.
        mapViewModel.postOffices ?: return
        clusterManager?.clearItems()
        mapViewModel.postOffices?.forEach { office ->
            val gps = office.gps
            if (gps != null && PostOfficeFilterMatcher.matchesFilters(office, activeFilters.toList())) {
                if (lastLocation != null) {
                    val out = FloatArray(1)
                    Location.distanceBetween(lastLocation.lat, lastLocation.lng, gps.lat, gps.lng, out)
                    office.distance = out[0].toDouble()
                }
                offices.add(office)
                clusterManager?.addItem(MapClusterItem(MarkerType.fromCode(office.type), office))
            }
        }
        // The results are handed back to the UI thread, because showOfficeList touches views and
        // the adapter.
        activity?.runOnUiThread {
            showOfficeList(offices, lastLocation, keepSearchQuery)
        }
    }

    /**
     * Display offices in the list and zoom the map to them.
     * @param offices List of post offices
     * @param keepSearchQuery true to keep the camera position
     */
    private fun showOfficeList(
        offices: List<PostOffice>,
        lastLocation: GPS?,
        keepSearchQuery: Boolean
    ) {
        // Sorts by distance when GPS is usable and by name otherwise. The automatic zoom is
        // skipped in SHOW mode, for query-driven reloads and without GPS.
        clusterManager?.cluster()
        hidePostsRecyclerLabel()
        if (isGpsEnabled()) {
            activity?.runOnUiThread { showNearbyList(offices) }
        } else {
            activity?.runOnUiThread { showPostsList(offices) }
        }
        if (args.mode.mode != MapFragmentMode.SHOW && !keepSearchQuery) {
            binding?.mapView?.getMapAsync { googleMap ->
                if (isGpsEnabled()) {
                    zoomToFitOffices(lastLocation, googleMap, offices)
                }
            }
        }
        refreshBottomSheets()
    }

    private fun hidePostsProgress() {
        binding?.postsBottomDialogPBDV?.setHeaderFilterEnabled(true)
        binding?.postsBottomDialogPBDV?.hideProgress()
    }

    /**
     * Zoom out until at least three post offices are visible
     * @param lastLoc object of GPS
     * @param googleMap object of GoogleMap
     * @param offices list of post offices
     */
    private fun zoomToFitOffices(lastLoc: GPS?, googleMap: GoogleMap, offices: List<PostOffice>) {
        // Starts from the current visible region and zooms out in 0.5 steps until at least three
        // offices fall inside it or zoom reaches 10, which is at most 10 steps. For example, 2
        // offices visible at first and 4 at 14.5 stops at 14.5. The camera then jumps to 15 and
        // animates out to the result, so the zoom-out is visible. An empty list leaves the camera
        // unchanged.
        lastLoc ?: return
        var bounds = googleMap.projection.visibleRegion.latLngBounds
        var zoom = 15f
        while (offices.size > 0) {
            val count = offices.count { o ->
                o.gps?.let { gps -> bounds.contains(LatLng(gps.lat, gps.lng)) } == true
            }
            if (count >= 3 || zoom <= 10f) {
                break
            }
            zoom -= 0.5f
            moveCamera(googleMap, LatLng(lastLoc.lat, lastLoc.lng), zoom, false)
            bounds = googleMap.projection.visibleRegion.latLngBounds
        }
        if (zoom != 15f) {
            moveCamera(googleMap, LatLng(lastLoc.lat, lastLoc.lng), 15f, false)
            moveCamera(googleMap, LatLng(lastLoc.lat, lastLoc.lng), zoom)
        }
    }

    /**
     * Offices sorted by distance
     * @param offices list of post offices
     */
    private fun showNearbyList(offices: List<PostOffice>) {
        // Sorted nearest first, then narrowed again by the current query, so a reload does not
        // lose what the user typed.
        val adapterItems = offices.sortedBy { it.distance }.map { PostOfficesAdapter.AdapterItem.PostOfficeItem(it) }
        postOfficesAdapter?.setItems(adapterItems)
        postOfficesAdapter?.filter(mapViewModel.searchQuery)
    }

    /**
     * Offices sorted by name
     * @param offices list of post offices
     */
    private fun showPostsList(offices: List<PostOffice>) {
        // The alphabetical order is used when GPS is unavailable, and the current query is applied
        // afterwards.
        val adapterItems = offices.sortedBy { it.name }.map { PostOfficesAdapter.AdapterItem.PostOfficeItem(it) }
        postOfficesAdapter?.setItems(adapterItems)
        postOfficesAdapter?.filter(mapViewModel.searchQuery)
    }

    /**
     * Call onDestinationSelected in presenter
     * @param destination
     */
    override fun onDestinationSelected(destination: String) {
        // Passes the chosen destination to handler without further processing.
        handler.onDestinationSelected(destination)
    }

    private fun refreshOnce() {
        // Rebinds the visible list rows. If the detail sheet is not hidden, the selected office is
        // re-rendered with update=true, which refreshes only its opening hours row.
        val bnd = binding ?: return
        postOfficesAdapter?.notifyDataSetChangedSafely()
        if (BottomSheetWithRecyclerViewBehavior.from(bnd.postDetailDialog).state != BottomSheetBehavior.STATE_HIDDEN) {
            mapViewModel.selectedPostOffice?.let {
                showPostDetail(it, update = true)
            }
        }
    }

    /**
     * Called when the detail sheet is hidden
     */
    private fun onPostDetailHidden() {
        // Stops the waitings and slot requests of the closed detail. With filters active, the
        // offices are reloaded while keeping the camera and query.
        cancelWaitingsRequest()
        stopSearch()
        if (activeFilters.isNotEmpty()) {
            refreshOffices(true)
        }
        hidePostsProgress()
    }

    private fun saveLastSearched(lastSearched: Array<Pair<String, Long>>) {
        context?.let {
            PreferenceHelper.putObjectPreference("LAST_SEARCHED", lastSearched, it)
        }
    }

    /**
     * Failures are ignored. If offices are already loaded, they are narrowed to those offering
     * every redirect service and re-rendered; otherwise applySelectionFilter uses redirectServices
     * once the models arrive.
     */
    private fun handleParcelChange(result: NetworkResourceResult<GetParcelChangeResultBody>?) {
        if (result != null && result.isSuccess) {
            val body = result.data ?: return
            redirectServices = body.attributes?.redirectTo?.services
            if (!mapViewModel.postOffices.isNullOrEmpty()) {
                mapViewModel.postOffices = mapViewModel.postOffices?.filter { office ->
                    redirectServices == null || office.services.containsAll(redirectServices ?: emptyList())
                }
                loadOffices()
            }
        }
    }

    /**
     * Filter offices for the selection mode and render them
     */
    private fun applySelectionFilter() {
        // In SELECTION mode the sub-mode chooses box offices (BBOX) or other offices (POST).
        // RESEND also requires every redirect service, while DELIVER requires the PACKAGES service
        // code. For example, POST with DELIVER keeps non-box offices that list PACKAGES. NORMAL
        // loads unfiltered, and SHOW loads nothing here.
        if (args.mode.mode == MapFragmentMode.SELECTION) {
            val subMode = args.mode.subMode
            if (subMode != null) {
                mapViewModel.postOffices = when (subMode) {
                    MapFragmentSubMode.POST -> when (args.mode.buttonType) {
                        MapSelectionButtonType.RESEND -> mapViewModel.postOffices?.filter {
                            it.type != PostOfficeType.BBOX.code &&
                                    (redirectServices == null || it.services.containsAll(redirectServices ?: emptyList()))
                        }
                        MapSelectionButtonType.DELIVER -> mapViewModel.postOffices?.filter {
                            it.type != PostOfficeType.BBOX.code && it.services.contains(
                                FilterEnum.PACKAGES.filterCode
                            )
                        }
                    }
                    MapFragmentSubMode.BBOX -> when (args.mode.buttonType) {
                        MapSelectionButtonType.RESEND -> mapViewModel.postOffices?.filter {
                            it.type == PostOfficeType.BBOX.code &&
                                    (redirectServices == null || it.services.containsAll(redirectServices ?: emptyList()))
                        }
                        MapSelectionButtonType.DELIVER -> mapViewModel.postOffices?.filter {
                            it.type == PostOfficeType.BBOX.code && it.services.contains(
                                FilterEnum.PACKAGES.filterCode
                            )
                        }
                    }
                }
            }
        }
        if (args.mode.mode != MapFragmentMode.SHOW) {
            loadOffices()
        }
    }

    /**
     * Offices without coordinates are ignored. Otherwise the office is selected first and the
     * camera then animates to it at zoom 15.
     */
    override fun onPostOfficeClick(postOffice: PostOffice, refresh: Boolean) {
        val gps = postOffice.gps
        if (gps != null) {
            selectPostOffice(postOffice)
            binding?.mapView?.getMapAsync { googleMap -> moveCamera(googleMap, LatLng(gps.lat, gps.lng), 15f) }
        }
    }

    private fun setTicketViewVisible(shown: Boolean) {
        // Switches the toolbar, not the ticket panel.
        binding?.toolbar?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * Only asks handler to show the processed-ticket alert.
     */
    private fun showTicketProcessedDialog() = handler.showCustomAlert(CustomAlertDialogType.TICKET_PROCESSED)

    /**
     * Store the ticket and populate the ticket dialog
     * @param ticket instance of ticket
     */
    fun showActiveTicket(ticket: TicketResultBody) {
        // Returns silently if the office is absent from the local database or there is no view.
        // The ticket is stored before the views are filled, so restoreActiveTicket can show it
        // later. Empty street or city parts are dropped before joining with ", ".
        val postOfficeId = ticket.officeId ?: return
        val waitingRoom = ApplicationDatabaseProvider.database.getPostOffice(postOfficeId) ?: return
        val context = context ?: return
        val bnd = binding ?: return
        PreferenceHelper.putObjectPreference("ACTIVE_TICKET", ticket, context, false)
        bnd.activeTicketDialog.setTicketServiceNameText(PostaApplication.resources?.vsServices?.get(ticket.service ?: "")?.currentText.orEmpty())
        bnd.activeTicketDialog.setTicketPostOfficeNameText(waitingRoom.postOfficeName)
        bnd.activeTicketDialog.setTicketPostOfficeAddressText(arrayOf(waitingRoom.street, waitingRoom.city).filter { it.isNotEmpty() }.joinToString())
        OpeningHoursFormatter.formatOpeningHours(context, PostOffice(waitingRoom), bnd.activeTicketDialog.ticketPostOfficeOpenedTimesTV)
        bnd.activeTicketDialog.setTicketNumberText(ticket.number ?: "")
        // The panel appears after a 200 ms delay through showActiveTicketSheet, using the binding
        // captured now.
        Handler().postDelayed({ showActiveTicketSheet(bnd) }, 200)
    }

    private fun refreshBottomSheets() {
        // Refreshes only the list sheet.
        refreshPostsSheet()
    }

    private fun refreshPostsSheet() {
        // Resets the label to the GPS-dependent title and hides the loading indicator. SELECTION
        // mode keeps the filter button hidden.
        hidePostsRecyclerLabel()
        binding?.postsBottomDialogPBDV?.refreshViews()
        binding?.postsBottomDialogPBDV?.setRecyclerLabelVisible(true)
        binding?.postsBottomDialogPBDV?.setRecyclerLabelText(if(isGpsEnabled()) R.string.map_list_nearest_post_offices else R.string.map_list_post_offices)
        if (args.mode.mode == MapFragmentMode.SELECTION) {
            binding?.postsBottomDialogPBDV?.setFilterButtonVisible(false)
        }
    }

    /**
     * Show ticket sheet
     */
    private fun showActiveTicketSheet(binding: MapDialogsBinding) {
        // Collapses the list sheet and informs its behaviour that the ticket panel is shown,
        // before making the panel visible.
        BottomSheetWithRecyclerViewBehavior.from(binding.postsBottomDialogPBDV).state = BottomSheetBehavior.STATE_COLLAPSED
        BottomSheetWithRecyclerViewBehavior.from(binding.postsBottomDialogPBDV).setActiveTicketShown(true)
        binding.activeTicketDialog.visibility = View.VISIBLE
    }

    /**
     * Show detail for the specified post office
     * @param postOffice instance of post office
     * @param update true to refresh opening hours of the shown detail
     * @param fromDetail true to reload waitings of the shown detail
     * @param fromList true to reload reception slots of the shown detail
     */
    private fun showPostDetail(postOffice: PostOffice, update: Boolean = false, fromDetail: Boolean = false, fromList: Boolean = false) {
        // The configuration is applied even for a stale call. Rendering continues only while this
        // office is still the selected one, so a late call for a previous office stops after that
        // step.
        binding?.postDetailDialog?.setConfiguration(PostDetailBottomDialogView.PostDetailBottomDialogConfiguration(postOffice, this))
        mapViewModel.selectedPostOffice ?: return
        if (mapViewModel.selectedPostOffice?.id != postOffice.id) {
            return
        }
        val titleRes = when (PostOfficeType.getPostOfficeTypeByCode(postOffice.type)) {
            PostOfficeType.BBOX -> R.string.map_detail_type_bbox
            PostOfficeType.POINT -> R.string.map_detail_type_point
            else -> R.string.map_detail_type_post_office
        }
        binding?.postDetailDialog?.setPostOfficeTypeText(titleRes)
        binding?.postDetailDialog?.setPostOfficeNameText(postOffice.name)
        val context = context ?: return
        val bnd = binding ?: return
        // The formatter fills the hours view and reports whether the office is closed. Waitings
        // are offered only for an open office with the TICKETS service in NORMAL mode.
        val isClosed = OpeningHoursFormatter.formatOpeningHours(context, postOffice, bnd.postDetailDialog.postOfficeOpenedTimeTV)
        bnd.postDetailDialog.setResendHereVisibility(View.GONE)
        // The resend button is reset to GONE first, so it is visible only in SELECTION mode, with
        // the text of the button type.
        if (args.mode.mode == MapFragmentMode.SELECTION) {
            bnd.postDetailDialog.setResendHereVisibility(View.VISIBLE)
            bnd.postDetailDialog.setResendHereText(args.mode.buttonType.text)
        }
        if (!isClosed && postOffice.services.contains(FilterEnum.TICKETS.filterCode) && args.mode.mode == MapFragmentMode.NORMAL) {
            bnd.postDetailDialog.setPostDetailWaitingsVisible(true)
            bnd.postDetailDialog.setWaitingsProgressVisible(true)
            bnd.postDetailDialog.setWaitingsPeopleVisible(false)
        } else {
            bnd.postDetailDialog.setPostDetailWaitingsVisible(false)
        }
        // Without flags, the rows are rebuilt in a fixed order: waitings, opening hours, address,
        // a telephone row only when phones exist, then services. With flags, only parts are
        // refreshed, and fromDetail takes precedence over fromList.
        if (!update && !fromDetail && !fromList) {
            val list = ArrayList<PostOfficeDetailAdapter.DetailRow>()
            if (!isClosed && postOffice.services.contains(FilterEnum.TICKETS.filterCode) && args.mode.mode == MapFragmentMode.NORMAL) {
                list.add(PostOfficeDetailAdapter.DetailRow.WaitingsRow(postOffice))
            }
            list.add(PostOfficeDetailAdapter.DetailRow.OpeningHoursRow(postOffice))
            list.add(PostOfficeDetailAdapter.DetailRow.AddressRow(postOffice))
            if (postOffice.phones.isNotEmpty()) {
                list.add(PostOfficeDetailAdapter.DetailRow.TelephoneRow(postOffice))
            }
            list.add(PostOfficeDetailAdapter.DetailRow.ServicesRow(postOffice, args.mode.mode))
            postOfficeDetailAdapter?.setItems(list)
        } else {
            if (update) postOfficeDetailAdapter?.refreshOpeningHours()
            if (fromDetail) {
                onPostOfficeDetailChanged(postOffice.id)
            } else if (fromList) {
                onBoxPostOfficeSelected(postOffice.id)
            }
        }
    }

    /**
     * Open filters
     */
    override fun onFiltersApplied() {
        // Opens the filter screen with the current filters, and the choice returns through
        // onFilterSelected.
        handler.openFilter(activeFilters)
    }

    /**
     * Observe waitings of the post office shown in the detail
     */
    override fun observeWaitings(waitingsBinding: ListWithButtonBinding, postOffice: PostOffice) {
        // Replaces any previous observer, so only the latest detail's waitings views receive
        // results. A failure hides the waitings section.
        mapViewModel.waitings.removeObservers(viewLifecycleOwner)
        mapViewModel.waitings.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (result.isSuccess) {
                    result.data?.let { showWaitingsViews(waitingsBinding, postOffice, it) }
                } else {
                    hideWaitingsViews(waitingsBinding)
                }
            }
        }
    }

    private fun hideWaitingsViews(waitingsBinding: ListWithButtonBinding) {
        // Every waitings element is hidden on the UI thread, together with the detail header's
        // waitings indicator.
        activity?.runOnUiThread {
            waitingsBinding.separatorWaitingsV.visibility = View.GONE
            waitingsBinding.postOfficeWaitingLabelTV.visibility = View.GONE
            waitingsBinding.waitingsRV.visibility = View.GONE
            waitingsBinding.scrollHolderV.visibility = View.GONE
            waitingsBinding.takeTicketB.visibility = View.GONE
            binding?.postDetailDialog?.setPostDetailWaitingsVisible(false)
        }
    }

    /**
     * Show waiting customers per service of the selected post office
     */
    private fun showWaitingsViews(waitingsBinding: ListWithButtonBinding, postOffice: PostOffice, body: GetPostOfficeWaitingsResultBody) {
        // Results for an office that is no longer selected are dropped. Services missing from
        // occupancy or with zero waiting customers are skipped. For example, A with 3, B with 0
        // and 2 called give rows A(3) and called(2), a total of 5, and a visible label.
        activity?.runOnUiThread {
            if (postOffice.id != mapViewModel.selectedPostOffice?.id) {
                return@runOnUiThread
            }
            waitingsBinding.separatorWaitingsV.visibility = View.VISIBLE
            waitingsBinding.waitingsRV.visibility = View.VISIBLE
            waitingsBinding.scrollHolderV.visibility = View.VISIBLE
            waitingsBinding.takeTicketB.visibility = View.VISIBLE
            waitingsBinding.takeTicketB.setOnClickListener {
                handler.openTakeTicket(postOffice.id, body.services)
            }
            val waitings = ArrayList<PostOfficeWaiting>()
            var waitingCount = 0
            for (service in body.services) {
                val occupancy = body.occupancy[service] ?: continue
                if ((occupancy.customersWaiting ?: 0) > 0) {
                    waitingCount += occupancy.customersWaiting ?: 0
                    waitings.add(PostOfficeWaiting(service, occupancy.customersWaiting ?: 0))
                }
            }
            // Zero or null called customers add no row. Exactly one selects the singular label,
            // and more selects the plural one.
            val called = body.customersCalled?.takeIf { it > 0 }
            if (called != null) {
                waitingCount += called
                val label = getString(if (called == 1) R.string.map_waiting_called_one else R.string.map_waiting_called_many)
                waitings.add(PostOfficeWaiting(label, called, true))
            }
            // The label is hidden when nobody waits and when the whole total is called customers.
            // For example, 2 called and none waiting gives a total of 2, which equals
            // customersCalled.
            waitingsBinding.postOfficeWaitingLabelTV.visibility =
                if (waitingCount != 0 && waitingCount != body.customersCalled) View.VISIBLE else View.GONE
            showWaitingPeople(waitingCount)
            waitingsBinding.waitingsRV.adapter = waitingsAdapter
            waitingsAdapter?.setItems(waitings.map { PostOfficeWaitingAdapter.WaitingRow.WaitingItem(it) })
        }
    }

    private fun showWaitingPeople(count: Int) {
        // Replaces the progress indicator in the detail header with the counted number.
        binding?.postDetailDialog?.setPostDetailWaitingsVisible(true)
        binding?.postDetailDialog?.setWaitingsProgressVisible(false)
        binding?.postDetailDialog?.setWaitingsPeopleVisible(true)
        binding?.postDetailDialog?.setWaitingsPeople(count)
    }

    /**
     * The title comes from the application's parcel state texts for the sub-mode's shipment state.
     * It is empty when not requested or when no text exists.
     */
    private fun setToolbarTitle(showShipmentState: Boolean, mode: MapFragmentSubMode) {
        binding?.toolbar?.setConfiguration(ToolbarView.ToolbarConfiguration(mode.toolbarType, this))
        if (!showShipmentState) {
            binding?.toolbar?.setTitle("")
        } else {
            val shipmentState = mode.shipmentState
            binding?.toolbar?.setTitle(
                PostaApplication.resources?.parcelStates?.get(
                    shipmentState.code
                )?.currentText ?: ""
            )
        }
    }

    /**
     * Restore the stored ticket or prepare the selection mode
     */
    private fun restoreActiveTicket() {
        // In NORMAL mode a stored ticket is shown at once and then refreshed, with the fragment
        // itself as the observer's lifecycle owner. SELECTION only shows the toolbar. A
        // processed-ticket dialog left pending by handleTicketResult is shown once, and its flag
        // is cleared first.
        when (args.mode.mode) {
            MapFragmentMode.NORMAL -> {
                val ticket = PreferenceHelper.getObjectPreference("ACTIVE_TICKET", PostaApplication.instance, TicketResultBody::class.java)
                if (ticket != null) {
                    showActiveTicket(ticket)
                    mapViewModel.activeTicket.refresh()
                    mapViewModel.activeTicket.observe(this) { body ->
                        body?.ticket?.let { showActiveTicket(it) }
                    }
                }
            }
            MapFragmentMode.SELECTION -> setTicketViewVisible(true)
            else -> { }
        }
        if (mapViewModel.ticketProcessedPending) {
            mapViewModel.ticketProcessedPending = false
            showTicketProcessedDialog()
        }
    }

    fun showTicket(ticket: TicketResultBody) {
        // Ignored while the fragment has no context. Otherwise the ticket is shown and its refresh
        // is observed with a single observer.
        if (context != null) {
            showActiveTicket(ticket)
            mapViewModel.activeTicket.refresh()
            mapViewModel.activeTicket.removeObservers(viewLifecycleOwner)
            mapViewModel.activeTicket.observe(viewLifecycleOwner) { body ->
                body?.ticket?.let { showActiveTicket(it) }
            }
        }
    }

    /**
     * Move to the user location if the map was not centered yet
     */
    fun updateLocation() {
        // Only the first available fix centres the map, at zoom 15, and loads offices. Later calls
        // do nothing once locationCentered is set.
        if (!locationCentered) {
            binding?.mapView?.getMapAsync { googleMap ->
                val last = handler.getCurrentLocation()
                if (last != null) {
                    moveCamera(googleMap, LatLng(last.latitude, last.longitude), 15f, false)
                    locationCentered = true
                    loadOffices()
                }
            }
        }
    }

    fun onFilterSelected(resultCode: Int, newActiveFilters: Array<Filter>) {
        // Receives the result of the filter screen, and the filter array is replaced as a whole.
        binding?.postsBottomDialogPBDV?.setHeaderFilterEnabled(true)
        // The filter button is enabled again whatever the result; new filters apply only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            activeFilters = newActiveFilters
            binding?.postsBottomDialogPBDV?.setActiveFilters(newActiveFilters)
            // With the default argument, this shows the loading indicator and allows the automatic
            // zoom.
            refreshOffices()
        }
    }

    override fun onResendHereClicked() {
        // Does nothing without a shipment id or a selected office. Otherwise the pair is passed to
        // handler.
        val shipmentId = args.mode.shipmentId ?: return
        val office = mapViewModel.selectedPostOffice ?: return
        handler.openPostOffice(shipmentId, office)
    }

    private fun selectPostOffice(postOffice: PostOffice) {
        // The selection is stored before anything else, so showPostDetail and showWaitingsViews
        // can reject stale calls. In SELECTION mode its id is also kept in preferences.
        mapViewModel.selectedPostOffice = postOffice
        if (args.mode.mode == MapFragmentMode.SELECTION) {
            context?.let {
                PreferenceHelper.putStringPreference("LAST_SELECTED_POST_OFFICE_ID_SELECTION_MODE", postOffice.id, it, false)
            }
        }
        // Updates the recent-search store. A new id is appended with the current time, while a
        // known id gets its timestamp replaced in place. For example, selecting "a" again keeps
        // one entry for "a" with the new time.
        var lastSearched = loadLastSearched()
        val index = lastSearched.indexOfFirst { it.first == postOffice.id }
        if (index == -1) {
            lastSearched += Pair(postOffice.id, Date().time)
        } else {
            lastSearched[index] = Pair(postOffice.id, Date().time)
        }
        saveLastSearched(lastSearched)
        val bnd = binding ?: return
        // The list is reset and collapsed first, and the detail sheet then opens collapsed with
        // the office rendered.
        onSearchReset()
        bnd.postDetailDialog.visibility = View.VISIBLE
        BottomSheetWithRecyclerViewBehavior.from(bnd.postDetailDialog).state = BottomSheetBehavior.STATE_COLLAPSED
        showPostDetail(postOffice)
    }

    fun showMyLocationButton() {
        // Called from the location callback once a fix exists outside SHOW mode.
        binding?.myLocationIV?.visibility = View.VISIBLE
    }

    /**
     * Forwards the toolbar back click to handler.
     */
    override fun onBackClick() = handler.onBackPressedAction()

    /**
     * Reset search, hide keyboard and collapse the list
     */
    override fun onSearchReset() {
        // Needs a context for the keyboard service. It reapplies the current query, refreshes the
        // first recent item if any exist, restores the header and location button, and hides the
        // keyboard. The list is collapsed in a post, after the current state handling.
        val context = context ?: return
        binding?.let { bnd ->
            postOfficesAdapter?.filter(mapViewModel.searchQuery)
            if (loadLastSearched().isNotEmpty()) {
                bnd.postsBottomDialogPBDV.post {
                    buildRecentOfficeItems().firstOrNull()?.let { postOfficesAdapter?.refreshItem(it) }
                }
            }
            bnd.postsBottomDialogPBDV.setHeaderFilterEnabled(true)
            bnd.postsBottomDialogPBDV.setActiveFiltersVisible(activeFilters.isEmpty().not())
            bnd.postsBottomDialogPBDV.hideRecentSearches()
            bnd.myLocationIV.visibility = if (isGpsEnabled()) View.VISIBLE else View.GONE
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
            Handler().post {
                BottomSheetWithRecyclerViewBehavior.from(bnd.postsBottomDialogPBDV).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        refreshPostsSheet()
    }

    /**
     * Display recent searched items and change bottomsheet state
     */
    override fun onSearchFocused() {
        // Fills the list with recent offices and marks listPending. It hides the filter controls
        // and the location button, then expands the sheet, which attaches the shared controller
        // through the sheet callback.
        binding?.let { bnd ->
            val items = buildRecentOfficeItems()
            listPending = true
            bnd.postsBottomDialogPBDV.setRecyclerLabelVisible(items.isNotEmpty())
            bnd.postsBottomDialogPBDV.setRecyclerLabelText(R.string.map_list_recent)
            bnd.postsBottomDialogPBDV.setFilterButtonVisible(false)
            bnd.postsBottomDialogPBDV.setActiveFiltersVisible(false)
            activity?.runOnUiThread { postOfficesAdapter?.showFiltered(items) }
            bnd.postsBottomDialogPBDV.setRecyclerVisibility(View.VISIBLE)
            bnd.postsBottomDialogPBDV.setEmptyViewVisibility(View.GONE)
            bnd.postsBottomDialogPBDV.showRecentSearches()
            bnd.myLocationIV.visibility = View.GONE
            BottomSheetWithRecyclerViewBehavior.from(bnd.postsBottomDialogPBDV).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Accepts a position, a zoom level or both, and throws when both are null. The zoom-only
     * branch can use !! safely because of that check. Animation is the default.
     */
    private fun moveCamera(
        googleMap: GoogleMap,
        latLng: LatLng? = null,
        zoomLevel: Float? = null,
        animated: Boolean = true
    ) {
        if (latLng == null && zoomLevel == null) {
            throw InvalidParameterException("latLng and zoomLevel params can't be both null")
        }
        if (latLng == null) {
            val cameraUpdate = CameraUpdateFactory.zoomTo(zoomLevel!!)
            if (animated) googleMap.animateCamera(cameraUpdate) else googleMap.moveCamera(cameraUpdate)
        } else if (zoomLevel == null) {
            val cameraUpdate = CameraUpdateFactory.newLatLng(latLng)
            if (animated) googleMap.animateCamera(cameraUpdate) else googleMap.moveCamera(cameraUpdate)
        } else {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
            if (animated) googleMap.animateCamera(cameraUpdate) else googleMap.moveCamera(cameraUpdate)
        }
    }

    private fun showStatusBar(activity: AppCompatActivity) {
        // Only NORMAL mode switches the status bar to the map colour.
        if (args.mode.mode == MapFragmentMode.NORMAL) {
            StatusBarHelper.setStatusBarColor(activity, R.color.status_bar_map)
        }
    }

    /**
     * A non-null query reloads with keepSearchQuery set, so the camera stays put while the list is
     * filtered. A null query only clears the adapter filter, without reloading.
     */
    override fun onQueryChanged(query: String?) {
        mapViewModel.searchQuery = query
        showPostsRecyclerLabel()
        if (query != null) {
            loadOffices(null, true)
        } else {
            postOfficesAdapter?.filter(null)
        }
    }
}
