/*
 * Hosts the track-shipment screen in a shared fragment container and connects its fragment to the
 * barcode scanner. The fragment calls back through the view interface: showScanner requests the
 * camera permission if needed and then starts the scanner. A scanned code is posted into
 * ShipmentCodeViewModel.shipmentCode, which the fragment observes through getTrackingNumber. Both
 * launchers are created by ActivityLaunchers and stored on the view model; until they are set, the
 * safe calls that launch them do nothing. clearTracking closes the screen with an OK result that
 * carries a refresh flag.
 */
package sk.rentano.slovenskaposta.screens.trackShipment.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback

import app.shipment.viewmodel.ShipmentCodeViewModel

import app.ui.binding.FragmentContainerBinding2

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.scanner.activity.ScannerActivity
import sk.rentano.slovenskaposta.screens.trackShipment.fragments.trackShipment.TrackShipmentView

class TrackShipmentActivity : BaseActivity<ExtrasCallback, FragmentContainerBinding2, AndroidViewModel, TrackShipmentActivity.ActivityLaunchers>() , TrackShipmentView {

    override fun getNavHostId(): Int? {
        return R.id.fragment_container
    }

    /**
     * The scanner result is posted into this same live data, so observing it lets the fragment
     * receive scanned codes.
     */
    override fun getTrackingNumber(): MutableLiveData<String> {
        return viewModel.shipmentCode
    }
    /**
     * Created lazily by viewModels on first access; it holds both launchers as well as the
     * shipment code.
     */
    protected val viewModel: ShipmentCodeViewModel by viewModels { ShipmentCodeViewModel.Factory(this) }

    /**
     * The result carries the refresh flag set to true for the calling screen, and finish then
     * closes this one.
     */
    override fun clearTracking() {
        val extras = Intent()
        extras.putExtra("REFRESH_INCOMING_SHIPMENTS__EXTRAS_KEY",true)
        setResult(RESULT_OK, extras)
        finish()
    }
    inner class ActivityLaunchers : ActionCallback {

        override fun registerLaunchers() {
            // Permission callback: only a grant opens the scanner, and a denial leaves the screen
            // unchanged.
            viewModel.stringLauncher =
                registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                ) { isGranted ->
                    if (isGranted) {
                        openScanner()
                    }
                }
            viewModel.intentLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                ) { result ->
                    when (result.resultCode) {
                        // Only an OK result with data updates the code. A missing extra posts
                        // null, which the fragment's observer skips.
                        RESULT_OK -> {
                            result.data?.let {
                                viewModel.shipmentCode.postValue(it.getStringExtra("SHIPMENT_CODE__EXTRAS_KEY"))
                            }
                        }
                        else -> {
                        }
                    }
                }
        }

    }
    /**
     * The permission request runs only when the camera permission is not yet granted; after a
     * grant, the permission callback opens the scanner.
     */
    override fun showScanner() {
       if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
           != PackageManager.PERMISSION_GRANTED) {
           viewModel.stringLauncher?.launch(Manifest.permission.CAMERA)
       } else {
            openScanner()
       }
    }
    private fun openScanner() {
        val intent = Intent(this, ScannerActivity::class.java)
        viewModel.intentLauncher?.launch(intent)
    }
    companion object {}

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding2 {
        return FragmentContainerBinding2.inflate(layoutInflater)
    }

    override fun onBackPressedAction() {
        finish()
    }

    override fun onBindingReady(binding: FragmentContainerBinding2) {
        // The container layout is shared with other screens, so the graph is set here.
        navController?.setGraph(R.xml.nav_track_shipment)
    }

    /**
     * Returns a new instance on each call; as an inner class, its callbacks can reach this
     * activity's view model.
     */
    override fun getRequestLaunchers(): ActivityLaunchers {
        return ActivityLaunchers()
    }
}
