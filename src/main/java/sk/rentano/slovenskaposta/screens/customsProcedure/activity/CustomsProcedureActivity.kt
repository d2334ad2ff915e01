/*
 * Runs the customs procedure flow. One activity owns the navigation graph and implements every
 * step fragment's view interface, so fragments call back here to store data and to move between
 * destinations. Shared state lives in CustomsProcedureViewModel. Its main item is a
 * MutableLiveData<CustomsProcedure>, which the methods here change in place and then post again.
 * It also holds the shipment id, barcode, ECK and the chosen document kind. Launch extras seed
 * that state, launchers handle the storage permission and the file picker, and picked files go to
 * DocumentManager with this activity as listener.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentContainerBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.models.FileInfo
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureRulesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.data.resultBodies.GoodsKind
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEckResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogArguments
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogListener
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType
import sk.rentano.slovenskaposta.dialogs.progress.ProgressDialogArguments
import sk.rentano.slovenskaposta.dialogs.progress.ProgressDialogType
import sk.rentano.slovenskaposta.helpers.CustomsProcedureUtils
import sk.rentano.slovenskaposta.helpers.formatFileSize
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.managers.DocumentManager
import sk.rentano.slovenskaposta.managers.PermissionResult
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureCodeVerification.CustomsProcedureCodeVerificationFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureCodeVerification.CustomsProcedureCodeVerificationView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureDocuments.CustomsProcedureDocumentsFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureDocuments.CustomsProcedureDocumentsView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureEmailVerification.CustomsProcedureEmailVerificationFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureEmailVerification.CustomsProcedureEmailVerificationView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureGoodsType.CustomsProcedureGoodsTypeFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureGoodsType.CustomsProcedureGoodsTypeView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedurePackage.CustomsProcedurePackageFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedurePackage.CustomsProcedurePackageView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRefused.CustomsProcedureRefusedFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRefused.CustomsProcedureRefusedView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRunningDetail.CustomsProcedureRunningDetailView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureShipmentRejected.CustomsProcedureShipmentRejectedFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureShipmentRejected.CustomsProcedureShipmentRejectedView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSteps.CustomsProcedureStepsFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSteps.CustomsProcedureStepsView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureStorageNumber.CustomsProcedureStorageNumberFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureStorageNumber.CustomsProcedureStorageNumberView
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSummary.CustomsProcedureSummaryFragmentDirections
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSummary.CustomsProcedureSummaryView
import java.io.File

/**
 * The generic arguments tell BaseActivity which extras callback, binding, view model and launcher
 * registrar to use. getParameters and getRequestLaunchers supply instances of the two nested
 * classes.
 */
class CustomsProcedureActivity : BaseActivity<CustomsProcedureActivity.ExtrasReceiver, FragmentContainerBinding, CustomsProcedureViewModel, CustomsProcedureActivity.LauncherRegistrar>(),
    CustomsProcedureStepsView,
    CustomsProcedureStorageNumberView,
    CustomsProcedureEmailVerificationView,
    CustomsProcedureCodeVerificationView,
    CustomsProcedurePackageView,
    CustomsProcedureGoodsTypeView,
    CustomsProcedureDocumentsView,
    CustomsProcedureSummaryView,
    CustomsProcedureRefusedView,
    CustomsProcedureShipmentRejectedView,
    CustomsProcedureRunningDetailView,
    DocumentManager.DocumentListener,
    InfoDialogListener,
    CustomAlertListener {
    
    /**
     * Built through the saved-state factory, so its values survive recreation. All the view
     * callbacks below read and write this one instance.
     */
    protected val viewModel: CustomsProcedureViewModel by viewModels {
        CustomsProcedureViewModel.CustomsProcedureViewModelFactory(this)
    }

    override fun getParameters() = ExtrasReceiver()
    override fun getRequestLaunchers() = LauncherRegistrar()

    override fun getNavHostId() = R.id.navHostFragment

    override fun inflateBinding(layoutInflater: LayoutInflater) = FragmentContainerBinding.inflate(layoutInflater)

    override fun onBindingReady(binding: FragmentContainerBinding){
        // The container layout is shared with other screens, so the graph is set here.
        navController?.setGraph(R.xml.nav_customs_procedure)
        // Runs after the graph is set, because checkEck may navigate straight away.
        checkEck()
    }

    /**
     * Acts only when an ECK exists and its status maps to EckStatus.DP; otherwise navigation is
     * left alone. If the procedure properties already carry a storageId, it goes back through the
     * steps action. If not, refreshSteps opens the storage number screen.
     */
    private fun checkEck(){
        if( viewModel.getEck() != null ){
            if( EckStatus.getEckStatusByStatus(viewModel.getEck()!!.status) == EckStatus.DP ){
                if( viewModel.getCustomsProcedure().value != null && viewModel.getCustomsProcedure().value?.properties?.storageId != null) {
                    returnToSteps()
                }
                else refreshSteps()
            }
        }
    }

    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        // Only the settings alert, shown by selectDocKind after a permanent storage permission
        // denial, has an action here. Every other alert type is ignored.
        when(type){
            CustomAlertDialogType.EXTERNAL_STORAGE_PERMISSION_SETTINGS -> openAppSettings()
            else -> {}
        }
    }

    // Destination ids of the customs procedure navigation graph
    override fun onBackPressedAction(){
        val navController = this.navController ?: return
        // Any destination not listed below moves up a single entry.
        when(navController.currentDestination?.id){
            // From this destination, when R.id.customsProcedureCodeVerificationFragment sits just below it, back pops everything
            // above R.id.customsProcedureEmailVerificationFragment and keeps R.id.customsProcedureEmailVerificationFragment itself (inclusive is false), so the
            // intermediate entry is skipped too.
            R.id.customsProcedurePackageFragment -> {
                val entry = navController.previousBackStackEntry
                if( entry?.destination?.id == R.id.customsProcedureCodeVerificationFragment ){
                    navController.popBackStack(R.id.customsProcedureEmailVerificationFragment, false)
                }
                else{
                    navController.navigateUp()
                }
            }
            R.id.customsProcedureRunningDetailFragment, R.id.customsProcedureStorageNumberFragment -> {
                val entry = navController.previousBackStackEntry
                // With R.id.customsProcedureStepsFragment directly below either of these destinations, back ends the whole
                // activity through goToNextStep instead of moving up one entry.
                if( entry?.destination?.id == R.id.customsProcedureStepsFragment ){
                    goToNextStep()
                }
                else{
                    navController.navigateUp()
                }
            }
            else -> navController.navigateUp()
        }
    }

    override fun onFileTooLarge(size: Long) {
        // formatFileSize turns the byte count into display text, which fills the placeholder in
        // the size-exceeded string.
        val text = String.format(getString(R.string.customsProcedureDocuments_fileSizeExceeded), formatFileSize(size, this) )
        showInfoDialogFromCustomsProcedureDocumentsFragment(InfoDialogType.FILE_EXCEEDED_SIZE, text)
    }

    private fun openAppSettings(){
        // A package: URI opens the settings screen on this app's own details page. There the user
        // can grant the storage permission that was permanently denied.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        )
        startActivity(intent)
    }

    private fun openFilePicker(){
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // If the launchers are not registered yet, intentLauncher is null and nothing happens. The
        // result arrives in the intentLauncher callback in LauncherRegistrar.
        viewModel.intentLauncher?.launch(intent)
    }

    override fun onProcedureLoaded(requestId: String, properties: CustomsProcedureResultBody, rules: List<CustomsProcedureRulesResultBody>){
        // Reuses the current procedure, so fields set earlier, such as storageId or documents, are
        // kept. A fresh CustomsProcedure is created only when no value is held.
        val data = viewModel.getCustomsProcedure().value ?: CustomsProcedure()
        data.requestId = requestId
        data.properties = properties
        data.rules = rules
        // postValue delivers on the main thread later. Since the held object was changed in place,
        // value already shows the change, unless a new object was created above.
        viewModel.getCustomsProcedure().postValue(data)
    }

    /**
     * Navigates from the steps screen to the storage number screen, passing the shipment id and
     * any storageId already stored. Without a shipment id, nothing happens.
     */
    override fun refreshSteps(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        navController.navigateTo(CustomsProcedureStepsFragmentDirections.actionToStorageNumber(shipmentId, viewModel.getCustomsProcedure().value?.storageId) )
    }

    override fun goToNextStep(){
        // The document cache is cleared before finishing, so collected files do not outlive the
        // flow. The info dialog results and the back handling both end the flow here.
        PostaApplication.documentManager.clearCache()
        finish()
    }

    private fun returnToSteps(){
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureStepsFragmentDirections.actionBack() )
    }

    /**
     * Fragments observe and edit this same LiveData, so changes made here and in fragments are
     * shared.
     */
    override fun getCustomsProcedure(): MutableLiveData<CustomsProcedure> = viewModel.getCustomsProcedure()

    override fun getStorageNumber(): String? = viewModel.getCustomsProcedure().value?.storageId

    override fun goBack() {
        onBackPressedAction()
    }

    /**
     * Needs both a shipment id and a requestId, which onProcedureLoaded sets. If either is
     * missing, the call does nothing.
     */
    override fun showRules(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getCustomsProcedure().value?.requestId ?: return
        navController.navigateTo(CustomsProcedureStepsFragmentDirections.actionToEmailVerification(shipmentId, requestId))
    }

    /**
     * Passes the entered email on to the code verification screen. The email is stored only later,
     * by verifyCode or verifyEmail.
     */
    override fun sendEmailCode(email: String){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getCustomsProcedure().value?.requestId ?: return
        navController.navigateTo(CustomsProcedureEmailVerificationFragmentDirections.actionToCodeVerification(shipmentId, requestId, email))
    }

    override fun verifyEmail(email: String){
        val data = viewModel.getCustomsProcedure().value
        data?.verifiedEmail = email
        viewModel.getCustomsProcedure().postValue(data)
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureEmailVerificationFragmentDirections.actionBack())
    }

    /**
     * Stores the confirmed email, which refreshDocuments needs later, then moves on to the
     * documents screen.
     */
    override fun verifyCode(email: String){
        val data = viewModel.getCustomsProcedure().value
        data?.verifiedEmail = email
        viewModel.getCustomsProcedure().postValue(data)
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureCodeVerificationFragmentDirections.actionToDocuments())
    }

    /**
     * Same preconditions as showRules. It leads from the storage number screen to email
     * verification.
     */
    override fun submitStorageNumber(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getCustomsProcedure().value?.requestId ?: return
        navController.navigateTo(CustomsProcedureStorageNumberFragmentDirections.actionToEmailVerification(shipmentId, requestId))
    }

    /**
     * Called when the user supplies a storage number. getStorageNumber reads it back, and
     * refreshSteps passes it on.
     */
    override fun setStorageNumber(storageId: String){
        val data = viewModel.getCustomsProcedure().value ?: CustomsProcedure()
        data.storageId = storageId
        viewModel.getCustomsProcedure().postValue(data)
    }

    override fun showNoStorageNumber(){
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureStorageNumberFragmentDirections.actionWithoutArgs() )
    }

    override fun showPackageInfo(){
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedurePackageFragmentDirections.actionBack() )
    }

    override fun refreshPackage(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getCustomsProcedure().value?.requestId ?: return
        // Leads to the shipment rejected screen and needs the same shipment id and requestId as
        // the other steps.
        navController.navigateTo(CustomsProcedurePackageFragmentDirections.actionToShipmentRejectedFragment(shipmentId, requestId) )
    }

    override fun submitPackage(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getCustomsProcedure().value?.requestId ?: return
        navController.navigateTo(CustomsProcedurePackageFragmentDirections.actionToRefusedFragment(shipmentId, requestId))
    }

    override fun onUnsupportedFile(){
        Toast.makeText(this, R.string.customsProcedure_unsupportedFile, Toast.LENGTH_SHORT).show()
    }

    override fun confirmGoodsType(){
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureGoodsTypeFragmentDirections.actionToHome() )
    }

    /**
     * maxCount comes from the rule matched to the procedure's goods kind; the count is the number
     * of files already attached for the chosen docKind. For example, with maxCount 2 and two
     * MANDATE files held, choosing MANDATE shows the count-exceeded dialog; with one file held,
     * the flow goes on. A null maxCount sets no limit.
     */
    override fun selectDocKind(docKind: DocKind){
        val data = viewModel.getCustomsProcedure().value
        val docRules = data?.rules
        val goodsKind = data?.properties?.goodsKind
        val editedRule = CustomsProcedureUtils.findDocRule(docRules, GoodsKind.getGoodsKindByType(goodsKind))
        val maxCount = editedRule?.constraints?.maxCount
        val filesOfType = viewModel.getCustomsProcedure().value?.documents?.get(docKind)?.size ?: 0
        when {
            maxCount != null && filesOfType >= maxCount -> {
                val text = String.format(getString(R.string.customsProcedureDocuments_filesCountExceeded), maxCount )
                showInfoDialogFromCustomsProcedureDocumentsFragment(InfoDialogType.FILES_EXCEEDED_MAX_COUNT, text)
            }
            else -> {
                // Stored before any picker opens, because the picker result arrives in a separate
                // callback that reads the kind back through getDocKind.
                viewModel.setDocKind(docKind)
                val permission = PostaApplication.sessionProvider.getStoragePermissionResult(this)
                when (permission) {
                    PermissionResult.GRANTED -> {
                        openFilePicker()
                    }
                    PermissionResult.SHOW_PERMISSION_DIALOG -> {
                        // barcodeLauncher is the permission launcher registered in
                        // LauncherRegistrar, and a grant there opens the picker. The prompt is
                        // recorded as shown right after launching, before the user answers.
                        viewModel.barcodeLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        PostaApplication.sessionProvider.setStoragePromptShown(this)
                    }
                    PermissionResult.PERMANENTLY_DENIED -> {
                        // The alert's settings choice comes back through onDialogTypeSelected,
                        // which opens the app details settings.
                        showCustomAlert(CustomAlertDialogType.EXTERNAL_STORAGE_PERMISSION_SETTINGS)
                    }
                }
            }
        }
    }

    /**
     * Uses the documents screen's directions, so it is meant to be called while that screen is
     * current.
     */
    private fun showCustomAlert(customAlertDialogType: CustomAlertDialogType){
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureDocumentsFragmentDirections.actionToCustomAlertDialog(
            CustomAlertDialogArguments(customAlertDialogType)
        ))
    }

    override fun showInfoDialogFromCustomsProcedureDocumentsFragment(infoDialogType: InfoDialogType, infoDialogText: String?){
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureDocumentsFragmentDirections.actionToInfoDialog(InfoDialogArguments(infoDialogType, infoDialogText)))
    }

    /**
     * Moving to the summary needs a shipment id, a requestId and the verified email. If any of
     * them is missing, the call silently does nothing.
     */
    override fun refreshDocuments(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val customsProcedure = viewModel.getCustomsProcedure().value ?: return
        val requestId = customsProcedure.requestId ?: return
        val email = customsProcedure.verifiedEmail ?: return
        navController.navigateTo(CustomsProcedureDocumentsFragmentDirections.actionToCustomsProcedureSummaryFragment(shipmentId, requestId, email))
    }

    /**
     * Falls back to an empty string when the extras carried no shipment id.
     */
    override fun getProcedureNumber() = viewModel.getShipmentId() ?: ""

    override fun getTrackingNumber() = viewModel.getBarcode()

    override fun getParcelEck() = viewModel.getEck()

    override fun showInfoDialog(infoDialogType: InfoDialogType){
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureSummaryFragmentDirections.toInfoDialog(InfoDialogArguments(infoDialogType)))
    }

    override fun showProgressDialog(progressDialogType: ProgressDialogType){
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureSummaryFragmentDirections.toProgressDialog(
            ProgressDialogArguments(progressDialogType)))
    }

    /**
     * The success, refused representation and shipment rejected dialogs end the flow. For any
     * other type, popping the back stack removes the dialog destination and returns to the screen
     * below it.
     */
    override fun onInfoTypeSelected(infoDialogType: InfoDialogType){
        when( infoDialogType ){
            InfoDialogType.REQUEST_SENT_SUCCESS,
            InfoDialogType.REFUSED_REPRESENTATION,
            InfoDialogType.SHIPMENT_REJECTED -> goToNextStep()
            else -> {
                val navController = this.navController ?: return
                navController.popBackStack()
            }
        }
    }

    override fun showRefusedDialog(infoDialogType: InfoDialogType) {
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureRefusedFragmentDirections.actionCustomsProcedureRefusedFragmentToInfoDialog(InfoDialogArguments(infoDialogType)))
    }

    override fun showRejectDialog(infoDialogType: InfoDialogType) {
        val navController = this.navController ?: return
        navController.navigateTo(CustomsProcedureShipmentRejectedFragmentDirections.toInfoDialog(InfoDialogArguments(infoDialogType)))
    }

    /**
     * Appends to the list for this kind and creates the list for its first file. For example, a
     * second MANDATE file turns [a] into [a, b]. The size of this list is what selectDocKind
     * compares with maxCount.
     */
    override fun onDocumentReady(docKind: DocKind, file: File, fileInfo: FileInfo) {
        val data = viewModel.getCustomsProcedure().value ?: CustomsProcedure()
        val document = Document(
            docKind = docKind,
            file = file,
            fileName = fileInfo.fileName,
            mimeType = fileInfo.mimeType,
            size = fileInfo.sizeInBytes
        )
        val documents = data.documents[docKind]
        if( documents == null ){
            data.documents[docKind] = mutableListOf(document)
        }
        else{
            documents.add(document)
            // The same list is stored back; the add above already changed it in place.
            data.documents[docKind] = documents
        }
        viewModel.getCustomsProcedure().postValue(data)
    }

    /**
     * Copies launch extras into the view model. Each key is optional, and a missing key leaves the
     * held value unchanged.
     */
    inner class ExtrasReceiver: ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            extras.getString("SHIPMENT_ID__EXTRAS")?.let {
                viewModel.setShipmentId(it)
            }
            extras.getString("SHIPMENT_CATEGORY__EXTRAS")?.let {
                // Updated only when a procedure value exists. The initial CustomsProcedure given
                // to getLiveData normally ensures one.
                val data = viewModel.getCustomsProcedure().value
                data?.shipmentCategory = it
                viewModel.getCustomsProcedure().postValue(data)
            }
            extras.getString("BARCODE__EXTRAS")?.let {
                viewModel.setBarcode(it)
            }
            // Reads a Serializable under this key and class. A null result leaves the procedure
            // properties unchanged.
            val procedure = getBundleSerializable<CustomsProcedureResultBody>(extras, "CUSTOMS_PROCEDURE__EXTRAS", CustomsProcedureResultBody::class.java)
            if( procedure != null ){
                val data = viewModel.getCustomsProcedure().value
                data?.properties = procedure
                viewModel.getCustomsProcedure().postValue(data)
            }
            // checkEck reads this ECK to decide where the flow starts.
            val eck = getBundleSerializable<ParcelEckResultBody>(extras, "ECK__EXTRAS", ParcelEckResultBody::class.java)
            if( eck != null ){
                viewModel.setEck(eck)
            }
        }
    }

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, so
     * registerLaunchers has to run before then. The launchers are kept on the view model, where
     * selectDocKind and openFilePicker reach them.
     */
    inner class LauncherRegistrar : ActionCallback {
        override fun registerLaunchers() {
            // Requests a single runtime permission. Only a grant continues to the picker; a
            // refusal is ignored here.
            viewModel.barcodeLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted ->
                if (isGranted) {
                    openFilePicker()
                }
            }
            // Handles only RESULT_OK with a data intent; a cancelled picker changes nothing.
            viewModel.intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data ?: return@registerForActivityResult
                    val docRules = viewModel.getCustomsProcedure().value?.rules
                    val goodsKind = viewModel.getCustomsProcedure().value?.properties?.goodsKind
                    val editedRule = CustomsProcedureUtils.findDocRule(docRules, GoodsKind.getGoodsKindByType(goodsKind))
                    // DocumentManager receives the picked intent, the kind stored by selectDocKind
                    // and the matched rule's maxSize. maxSize may be null when no rule or
                    // constraint is found. This activity is passed as the DocumentListener.
                    PostaApplication.documentManager.setConfiguration(DocumentManager.DocumentConfiguration(
                        intent = data,
                        docKind = viewModel.getDocKind(),
                        maxSizeInBytes = editedRule?.constraints?.maxSize,
                        listener = this@CustomsProcedureActivity
                    ))
                }
            }
        }
    }

    companion object {

    }
}
