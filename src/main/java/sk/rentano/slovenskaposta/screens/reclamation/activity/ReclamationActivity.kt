/*
 * Hosts the reclamation navigation graph and acts as the view, document listener and dialog
 * listener for its screens. Shipment id and sender come from the launch extras into
 * ReclamationViewModel, and ResultHandler registers the permission and file-picker launchers,
 * storing them there. Choosing a document kind first checks the attachment count, then the storage
 * permission, and then opens the picker. A picked file goes to the document manager with this
 * activity as the listener, and its callbacks add a Document to DocumentsViewModel or show an
 * alert. The stored validation result supplies the attachment limits and attribute info that the
 * other methods read.
 */
package sk.rentano.slovenskaposta.screens.reclamation.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentContainerBinding
import app.viewmodel.forms.DocumentsViewModel
import java.io.File
import app.reclamation.ReclamationViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.models.FileInfo
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda
import sk.rentano.slovenskaposta.data.payloads.ReclamationAttributes
import sk.rentano.slovenskaposta.data.resultBodies.Attachments
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.resultBodies.ParcelAddressFullResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ReclamationAttributesInfo
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogAction
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogDirections
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressListener
import sk.rentano.slovenskaposta.helpers.formatFileSize
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.managers.DocumentManager
import sk.rentano.slovenskaposta.managers.PermissionResult
import sk.rentano.slovenskaposta.screens.reclamation.fragments.reason.ReasonFragmentDirections
import sk.rentano.slovenskaposta.screens.reclamation.fragments.reason.ReasonView
import sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation.ReclamationFragmentArguments
import sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation.ReclamationFragmentDirections
import sk.rentano.slovenskaposta.screens.reclamation.fragments.reclamation.ReclamationView

class ReclamationActivity : BaseActivity<ReclamationActivity.ArgumentsHandler, FragmentContainerBinding, ReclamationViewModel, ReclamationActivity.ResultHandler>(), ReasonView, ReclamationView, DocumentManager.DocumentListener, CustomAlertListener, OverlayProgressListener {

    override fun getReclamationAttributes(): ReclamationAttributes
        = reclamationViewModel.getReclamationAttributes()

    override fun setReclamationAttributes(attributes: ReclamationAttributes) {
        reclamationViewModel.setReclamationAttributes(attributes)
    }

    /**
     * Comes from the application-wide LiveData, not from a view model, so the same instance is
     * shared outside this activity.
     */
    override fun getOverlayProgressAction(): MutableLiveData<OverlayProgressDialogAction>
        = PostaApplication.instance.overlayProgressActionData

    /**
     * Null until showValidationResult has stored a result, or when that result has no
     * attributesInfo.
     */
    override fun getAttributesInfo(): ReclamationAttributesInfo?
        = reclamationViewModel.getValidateReclamationResult()?.attributesInfo

    override fun getNavHostId(): Int?
        = R.id.navHostFragment

    /**
     * Returns the shipment id taken from the launch extras.
     */
    override fun getSelectedReason(): String?
        = reclamationViewModel.getEphShipmentId()

    override fun showSubmitSuccess() {
        navController?.navigateTo(ReclamationFragmentDirections.actionReclamationFragmentToAlternate())
    }

    // On the root reclamation screen going back closes the activity
    override fun onBackPressedAction() {
        // A null current destination also falls through to popBackStack.
        when (navController?.currentDestination?.id) {
            R.id.reasonFragment -> clearReason()
            else -> navController?.popBackStack()
        }
    }

    /**
     * The shipment id is ignored; the caller only gets RESULT_OK with an empty Intent.
     */
    override fun onSubmitSucceeded(shipmentId: String) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onUnsupportedFile() {
        Toast.makeText(this, R.string.reclamation__unsupported_file, Toast.LENGTH_SHORT).show()
    }

    override fun onFileTooLarge(size: Long) {
        val content = String.format(getString(R.string.reclamation__file_too_large), formatFileSize(size, this))
        showCustomAlert(CustomAlertDialogType.RECLAMATION_FILE_EXCEEDED_SIZE, content)
    }

    override fun showValidationResult(validateReclamationResultBody: ValidateReclamationResultBody) {
        // The result is stored before anything else so that getAttachments, getAttributesInfo and
        // selectDocKind read the new limits; attributes are applied only when attributesInfo is
        // present.
        reclamationViewModel.setValidateReclamationResult(validateReclamationResultBody)
        validateReclamationResultBody.attributesInfo?.let { reclamationViewModel.applyAttributesInfo(it) }
    }

    override fun onDialogTypeChanged(customAlertDialogType: CustomAlertDialogType) {
        navController?.navigateTo(OverlayProgressDialogDirections.actionToCustomAlertDialog(CustomAlertDialogArguments(customAlertDialogType)))
    }

    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        // Only the settings alert triggers an action; every other type is ignored.
        when (type) {
            CustomAlertDialogType.EXTERNAL_STORAGE_PERMISSION_SETTINGS -> openAppSettings()
            else -> {}
        }
    }

    override fun getAttachments(): Attachments?
        = reclamationViewModel.getValidateReclamationResult()?.attachments

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the system settings at this app's details page, where the
            // user can grant storage access after denying it permanently.
            data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
    }

    private fun openFilePicker() {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, and any
        // MIME type is offered here.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        // If registerLaunchers has not stored a launcher, the null result means no picker opens.
        reclamationViewModel.getIntentResult()?.launch(intent)
    }

    override fun removeDocument(document: Document) {
        // Removes the first equal document from a copy; if none matches, the unchanged list is
        // posted again.
        val documents = documentViewModel.documents.value.orEmpty().toMutableList()
        documents.remove(document)
        documentViewModel.documents.postValue(documents)
    }

    override fun onDocumentReady(docKind: DocKind, file: File, fileInfo: FileInfo) {
        // Appends to a copy of the current list, and postValue publishes it asynchronously.
        val documents = documentViewModel.documents.value.orEmpty().toMutableList()
        documents.add(
            Document(
                docKind = docKind,
                file = file,
                fileName = fileInfo.fileName,
                mimeType = fileInfo.mimeType,
                size = fileInfo.sizeInBytes
            )
        )
        documentViewModel.documents.postValue(documents)
    }

    override fun selectDocKind(docKind: DocKind) {
        // A null maxCount means no limit. For example, maxCount 3 with 3 documents shows the
        // alert, while 2 documents go on to the permission check.
        val maxCount = reclamationViewModel.getValidateReclamationResult()?.attachments?.maxCount
        val documentsCount = documentViewModel.documents.value?.size ?: 0

        if (maxCount != null && documentsCount >= maxCount) {
            val content = String.format(getString(R.string.reclamation__too_many_files), maxCount)
            showCustomAlert(CustomAlertDialogType.RECLAMATION_FILES_EXCEEDED_MAX_COUNT, content)

        } else when (PostaApplication.sessionProvider.getStoragePermissionResult(this)) {
            PermissionResult.GRANTED -> openFilePicker()
            PermissionResult.SHOW_PERMISSION_DIALOG -> {
                // The storage prompt is recorded right after launching, so the session provider
                // can tell later requests that it has already been shown.
                reclamationViewModel.getStringResult()?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                PostaApplication.sessionProvider.setStoragePromptShown(this)
            }
            // No content text is passed, so the alert relies on its type alone.
            PermissionResult.PERMANENTLY_DENIED -> showCustomAlert(CustomAlertDialogType.EXTERNAL_STORAGE_PERMISSION_SETTINGS, null)
        }
    }

    override fun showAgenda(agenda: ReclamationAgenda) {
        // Without a shipment id nothing happens: the agenda is not applied and no navigation
        // occurs.
        reclamationViewModel.getEphShipmentId()?.let {
            reclamationViewModel.applyAgenda(agenda)
            navController?.navigateTo(ReasonFragmentDirections.actionReasonFragmentToReclamationFragment(ReclamationFragmentArguments(agenda, it)))
        }
    }

    override fun showCustomAlert(type: CustomAlertDialogType, content: String?) {
        // Always uses an action defined from the reclamation fragment, including when it is
        // reached from onFileTooLarge or selectDocKind.
        navController?.navigateTo(ReclamationFragmentDirections.actionReclamationFragmentToCustomAlertDialog(CustomAlertDialogArguments(type, content)))
    }

    override fun clearReason() {
        // Finishing without setResult leaves the caller with Android's default RESULT_CANCELED.
        finish()
    }

    /**
     * A new handler is created on each call; it holds no state of its own.
     */
    override fun getParameters(): ArgumentsHandler
        = ArgumentsHandler()
    override fun getRequestLaunchers(): ResultHandler
        = ResultHandler()

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding {
        return FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onBindingReady(binding: FragmentContainerBinding) {
        // The graph is set only once the binding exists, so navigation calls made before this
        // point find no destinations.
        navController?.setGraph(R.xml.nav_reclamation)
        reclamationViewModel.updateNameFromSender()
    }

    companion object {
        /**
         * The activity is passed in because companion members have no instance of their own.
         */
        private fun onPermissionGranted(activity: ReclamationActivity) {
            activity.openFilePicker()
        }

        /**
         * The factories receive the activity itself, so the view models are built with a reference
         * to it.
         */
        private fun createReclamationViewModelFactory(activity: ReclamationActivity) = ReclamationViewModel.Factory(activity)
        private fun createDocumentViewModelFactory(activity: ReclamationActivity): ViewModelProvider.Factory = DocumentsViewModel.DocumentsViewModelFactory(activity)
    }

    /**
     * Created lazily on first access, using the factory that receives this activity.
     */
    protected val reclamationViewModel: ReclamationViewModel by viewModels {
        createReclamationViewModelFactory(this)
    }

    private val documentViewModel: DocumentsViewModel by viewModels {
        createDocumentViewModelFactory(this)
    }

    inner class ResultHandler : ActionCallback {
        /**
         * A denial does nothing here; the permanently-denied case is handled in selectDocKind on
         * the next attempt.
         */
        private fun onPermissionResult(activity: ReclamationActivity, granted: Boolean) {
            if (granted) {
                onPermissionGranted(activity)
            }
        }

        private fun onFilePicked(activity: ReclamationActivity, result: ActivityResult) {
            // A cancelled picker, or a result without data, is ignored.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // maxSize stays null when no validation result is stored yet, and the activity
                    // is passed as the DocumentListener for the callbacks.
                    PostaApplication.documentManager.setConfiguration(DocumentManager.DocumentConfiguration(
                        it,
                        DocKind.RECLAMATION,
                        activity.reclamationViewModel.getValidateReclamationResult()?.attachments?.maxSize,
                        activity
                    ))
                }
            }
        }

        /**
         * AndroidX requires registerForActivityResult to be called before the activity is started;
         * the launchers are kept in the view model for selectDocKind and openFilePicker to use.
         */
        override fun registerLaunchers() {
            val activity = this@ReclamationActivity

            reclamationViewModel.setStringResult(registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
                this.onPermissionResult(activity, result)
            })

            reclamationViewModel.setIntentResult(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                this.onFilePicked(activity, result)
            })
        }
    }

    inner class ArgumentsHandler : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            // getString gives null when the key is missing, which later stops showAgenda from
            // navigating.
            reclamationViewModel.setEphShipmentId(extras.getString("EPH_SHIPMENT_ID__EXTRAS_KEY"))
            reclamationViewModel.setSender(getBundleSerializable(extras, "SENDER__EXTRAS_KEY", ParcelAddressFullResultBody::class.java))
        }
    }

    override fun getParcelAddress(): ParcelAddressFullResultBody?
        = reclamationViewModel.getSender()
}
