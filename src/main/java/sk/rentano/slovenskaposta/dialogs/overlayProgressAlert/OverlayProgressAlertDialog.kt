/*
 * Shows an uncancelable, transparent loading overlay that follows the app-wide
 * overlayProgressActionData. A LOADING action stores its arrival time in the view model and shows
 * the loading state. SUCCESS keeps that state on screen for at least 750 ms in total, then shows
 * success for another 750 ms before reporting the shipment id and closing. ERROR hands the error
 * dialog type to the listener instead. After SUCCESS or ERROR the observer is removed, so further
 * emissions are ignored.
 */
package sk.rentano.slovenskaposta.dialogs.overlayProgressAlert

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.BaseDialogFragment
import app.ui.binding.SendRequestLoadingBinding
import org.joda.time.DateTime
import ui.progress.ProgressTimeViewModel
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSendRequestLoadingView.LoadingMode
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSendRequestLoadingView.NewShipmentSendRequestLoadingConfiguration

class OverlayProgressAlertDialog :
    BaseDialogFragment<SendRequestLoadingBinding, ProgressTimeViewModel, OverlayProgressListener>() {
    protected val viewModel: ProgressTimeViewModel by viewModels { ProgressTimeViewModel.ProgressTimeViewModelFactory(this) }
    /**
     * Only observers registered with this dialog's view lifecycle owner are removed.
     */
    private fun clearShipmentObservers() {
        PostaApplication.instance
            .overlayProgressActionData.removeObservers(viewLifecycleOwner)
    }

    private fun dismissWithResult(action: OverlayProgressDialogAction) {
        // Without a shipment id the dialog still closes but reports nothing.
        action.ephShipmentId?.let {
            handler.onSubmitSucceeded(it)
        }
        dialog?.dismiss()
    }

    // Time left until the loading state has been shown for at least 750 ms
    private fun computeDelay(time: DateTime): Long {
        // Example: loading recorded at 0 ms and the event at 300 ms gives 450. An event at 1000 ms
        // gives -250, so no wait is left.
        return viewModel.progressTime.plusMillis(750).minus(time.millis).millis
    }

    private fun updateLoadingConfiguration(action: OverlayProgressDialogAction) {
        // binding may be null when a delayed call runs after the view is gone, and the update is
        // then skipped.
        binding?.loadingView?.setConfiguration(
            NewShipmentSendRequestLoadingConfiguration(action.mode)
        )
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): SendRequestLoadingBinding {
        return SendRequestLoadingBinding.inflate(layoutInflater)
    }

    override fun setupView(binding: SendRequestLoadingBinding, context: Context) {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        PostaApplication.instance
            .overlayProgressActionData.observe(viewLifecycleOwner, Observer {
                // One timestamp serves both the delay and, for LOADING, the stored start time.
                val time = DateTime()
                val delay = computeDelay(time)
                when (it.mode) {
                    LoadingMode.SUCCESS -> {
                        clearShipmentObservers()
                        if (delay > 0) {
                            // With a delay of 450, success appears at 450 ms and the dialog closes
                            // at 1200 ms.
                            binding.loadingView.postDelayed({ updateLoadingConfiguration(it) }, delay)
                            binding.loadingView.postDelayed({ dismissWithResult(it) }, delay + 750)
                        } else {
                            updateLoadingConfiguration(it)
                            binding.loadingView.postDelayed({ dismissWithResult(it) }, 750)
                        }
                    }

                    LoadingMode.ERROR -> {
                        clearShipmentObservers()
                        handler.onDialogTypeChanged(it.errorCustomAlertDialogType)
                    }

                    LoadingMode.LOADING -> {
                        viewModel.progressTime = time
                        binding.loadingView.setConfiguration(
                            NewShipmentSendRequestLoadingConfiguration(it.mode)
                        )
                    }
                }
            })
    }
}
