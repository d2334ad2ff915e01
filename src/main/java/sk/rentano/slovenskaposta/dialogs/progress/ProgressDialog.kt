/*
 * Shows a progress dialog that the user cannot dismiss. Its look depends on the type in its
 * navigation arguments: a spinner for loading, or a linear bar for file uploads. In upload mode it
 * observes app-wide progress data for the life of the view and writes the progress of each
 * non-null value into the bar.
 */
package sk.rentano.slovenskaposta.dialogs.progress

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BackgroundDialogFragment
import app.ui.binding.ProgressIndicatorsBinding
import app.viewmodels.AppViewModel
import sk.rentano.slovenskaposta.application.PostaApplication

class ProgressDialog : BackgroundDialogFragment<ProgressIndicatorsBinding, AppViewModel, Any>() {
    private val navArgs: ProgressDialogArgs by navArgs()

    private val viewModel: AppViewModel by viewModels { AppViewModel.AppViewModelFactory(this) }

    private val args
        get() = navArgs

    private fun showLoading() {
        binding?.titleText?.text = context?.getString(ProgressDialogType.LOADING.title)
        binding?.linearProgress?.isVisible = false
        binding?.circularProgress?.isVisible = true
    }

    private fun showUploadingFiles() {
        binding?.titleText?.text = context?.getString(ProgressDialogType.UPLOADING_FILES.title)
        binding?.linearProgress?.isVisible = true
        binding?.circularProgress?.isVisible = false

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not keep stale observers. Null values are skipped.
        PostaApplication.instance.progressDialogDataLiveData.observe(viewLifecycleOwner,
            ProgressDialogFunctionObserver {
                it?.let { updateProgress(this, it) }
            })
    }

    /**
     * Only the linear bar is updated, and that is the one made visible in upload mode.
     */
    private fun updateProgress(dialog: ProgressDialog, it: ProgressDialogData) {
        dialog.binding?.linearProgress?.progress = it.progress
    }

    override fun setupView(binding: ProgressIndicatorsBinding, context: Context) {
        // Together these block dismissal by an outside tap or by the back button, so the dialog
        // can only be closed from code.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        when(args.parameters.type) {
            ProgressDialogType.LOADING -> showLoading()
            ProgressDialogType.UPLOADING_FILES -> showUploadingFiles()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ProgressIndicatorsBinding {
        return ProgressIndicatorsBinding.inflate(layoutInflater)
    }

}
