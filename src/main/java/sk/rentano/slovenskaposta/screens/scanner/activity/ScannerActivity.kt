/*
 * Hosts the scanner and returns a scanned shipment code to the caller as its result.
 * onCodeScanned, reached through ScannerView, sets RESULT_OK with the code and finishes. The close
 * image and back action finish without setting a result, so the caller gets the default canceled
 * outcome.
 */
package sk.rentano.slovenskaposta.screens.scanner.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.ImageFragmentBinding
import scannermodel.ScannerActivityViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.scanner.fragments.scanner.ScannerView

class ScannerActivity : BaseActivity<ExtrasCallback, ImageFragmentBinding, AndroidViewModel, ActionCallback>(), ScannerView {

  /**
   * The view model is created lazily on first access, from a factory built with this activity.
   */
  private val viewModel by viewModels<ScannerActivityViewModel> {
    createViewModelFactory(this)
  }

  companion object {
    private fun createViewModelFactory(activity: ScannerActivity) =
        ScannerActivityViewModel.Factory(activity)

    private fun onCloseClicked(activity: ScannerActivity, view: View) {
      activity.finish()
    }
  }

  override fun getNavHostId(): Int? = R.id.nfcNavHostFragment

  override fun onBindingReady(binding: ImageFragmentBinding) {
    binding.imageView.setOnClickListener { onCloseClicked(this, it) }
  }

  override fun inflateBinding(layoutInflater: LayoutInflater) =
    ImageFragmentBinding.inflate(layoutInflater)

  override fun onCodeScanned(code: String?) {
    val intent =
      Intent().apply {
        // Callers must read the code under this exact key; a null code is stored as null.
        putExtra("SHIPMENT_CODE__EXTRAS_KEY", code)
      }
    setResult(RESULT_OK, intent)
    finish()
  }

  override fun onBackPressedAction() {
    finish()
  }
}
