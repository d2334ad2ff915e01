package sk.rentano.slovenskaposta.screens.scanner.fragments.scanner

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import app.ui.binding.ScannerBinding
import java.util.regex.Pattern
import ui.link.UrlViewModel
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScannerFragment: BaseFragment<ScannerBinding, UrlViewModel, ScannerView>(),
    ZXingScannerView.ResultHandler {

  override val viewModel by viewModels<UrlViewModel> { createViewModelFactory(this) }

  private fun createViewModelFactory(fragment: ScannerFragment) =
      UrlViewModel.Factory(fragment)

  override fun onPause() {
    super.onPause()
    binding?.scannerView?.stopCamera()
  }

  override fun onResume() {
    super.onResume()
    // The result handler is set again on every resume, before startCamera() runs on the scanner view.
    binding?.scannerView?.setResultHandler(this)
    binding?.scannerView?.startCamera()
  }

  override fun setupView(binding: ScannerBinding, context: Context) {
    binding.scannerView.setLaserColor(Color.TRANSPARENT)
    binding.scannerView.setLaserEnabled(false)
    binding.scannerView.setBorderColor(Color.TRANSPARENT)
    // Only CODE_128 barcodes are decoded. Any other format is never passed to handleResult.
    binding.scannerView.setFormats(mutableListOf(BarcodeFormat.CODE_128))
    // This is an exact, case-sensitive match, so only a manufacturer string of exactly "Huawei"
    // gets the looser aspect tolerance.
    if (Build.MANUFACTURER ==
        "Huawei"
    ) {
      binding.scannerView.setAspectTolerance(0.5f)
    }
  }

  override fun inflateBinding(layoutInflater: LayoutInflater) = ScannerBinding.inflate(layoutInflater)

  override fun handleResult(result: Result?) {
    // Shipment code: two uppercase letters, nine digits, two uppercase letters
    val pattern = Pattern.compile("\\p{Upper}{2}\\d{9}\\p{Upper}{2}")
    val matcher =
        pattern.matcher(result?.text)
    // matches() needs the whole string to fit. For example, "AB123456789SK" passes, but the same
    // code with a trailing space fails.
    if (matcher.matches()) {
      handler.onCodeScanned(result?.text)
    } else {
      // Codes that do not match are never passed to the handler.
      binding?.scannerView?.resumeCameraPreview(this)
    }
  }
}
