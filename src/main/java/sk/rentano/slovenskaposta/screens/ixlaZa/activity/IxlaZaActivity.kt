package sk.rentano.slovenskaposta.screens.ixlaZa.activity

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
import sk.rentano.slovenskaposta.data.models.IxlaZa
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.models.FileInfo
import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaResultBody
import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaRulesResultBody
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
import sk.rentano.slovenskaposta.helpers.IxlaZaUtils
import sk.rentano.slovenskaposta.helpers.formatFileSize
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.managers.DocumentManager
import sk.rentano.slovenskaposta.managers.PermissionResult
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaCodeVerification.IxlaZaCodeVerificationFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaCodeVerification.IxlaZaCodeVerificationView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaDocuments.IxlaZaDocumentsFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaDocuments.IxlaZaDocumentsView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaEmailVerification.IxlaZaEmailVerificationFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaEmailVerification.IxlaZaEmailVerificationView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaGoodsType.IxlaZaGoodsTypeFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaGoodsType.IxlaZaGoodsTypeView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaPackage.IxlaZaPackageFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaPackage.IxlaZaPackageView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaRefused.IxlaZaRefusedFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaRefused.IxlaZaRefusedView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaRunningDetail.IxlaZaRunningDetailView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaShipmentRejected.IxlaZaShipmentRejectedFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaShipmentRejected.IxlaZaShipmentRejectedView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaSteps.IxlaZaStepsFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaSteps.IxlaZaStepsView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaStorageNumber.IxlaZaStorageNumberFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaStorageNumber.IxlaZaStorageNumberView
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaSummary.IxlaZaSummaryFragmentDirections
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaSummary.IxlaZaSummaryView
import java.io.File

class IxlaZaActivity : BaseActivity<IxlaZaActivity.ExtrasReceiver, FragmentContainerBinding, IxlaZaViewModel, IxlaZaActivity.LauncherRegistrar>(),
    IxlaZaStepsView,
    IxlaZaStorageNumberView,
    IxlaZaEmailVerificationView,
    IxlaZaCodeVerificationView,
    IxlaZaPackageView,
    IxlaZaGoodsTypeView,
    IxlaZaDocumentsView,
    IxlaZaSummaryView,
    IxlaZaRefusedView,
    IxlaZaShipmentRejectedView,
    IxlaZaRunningDetailView,
    DocumentManager.DocumentListener,
    InfoDialogListener,
    CustomAlertListener {
    
    protected val viewModel: IxlaZaViewModel by viewModels {
        IxlaZaViewModel.IxlaZaViewModelFactory(this)
    }

    override fun getParameters() = ExtrasReceiver()
    override fun getRequestLaunchers() = LauncherRegistrar()

    override fun getNavHostId() = R.id.navHostFragment

    override fun inflateBinding(layoutInflater: LayoutInflater) = FragmentContainerBinding.inflate(layoutInflater)

    override fun onBindingReady(binding: FragmentContainerBinding){
        // The container layout is shared with other screens, so the graph is set here.
        navController?.setGraph(R.xml.nav_ixla_za)
        checkEck()
    }

    /**
     * Acts only when an eck extra arrived and its status maps to EckStatus.DP. If the loaded
     * properties already carry a storage id, the steps screen is left through actionBack.
     * Otherwise the flow moves on to storage number entry. With no eck or any other status, the
     * start destination stays as it is.
     */
    private fun checkEck(){
        if( viewModel.getEck() != null ){
            if( EckStatus.getEckStatusByStatus(viewModel.getEck()!!.status) == EckStatus.DP ){
                if( viewModel.getIxlaZa().value != null && viewModel.getIxlaZa().value?.properties?.storageId != null) {
                    returnToSteps()
                }
                else refreshSteps()
            }
        }
    }

    /**
     * Only the storage-permission alert leads to the app's system settings page. Other alert types
     * are ignored here.
     */
    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        when(type){
            CustomAlertDialogType.EXTERNAL_STORAGE_PERMISSION_SETTINGS -> openAppSettings()
            else -> {}
        }
    }

    // Destination ids of the customs procedure navigation graph
    override fun onBackPressedAction(){
        // Does nothing until the nav host has a controller.
        val navController = this.navController ?: return
        when(navController.currentDestination?.id){
            // From this destination, when 2131296631 sits just below it, back pops everything
            // above 2131296635 and keeps 2131296635 itself (inclusive is false), so the
            // intermediate entry is skipped too.
            2131296645 -> {
                val entry = navController.previousBackStackEntry
                if( entry?.destination?.id == 2131296631 ){
                    navController.popBackStack(2131296635, false)
                }
                else{
                    navController.navigateUp()
                }
            }
            2131296648, 2131296656 -> {
                val entry = navController.previousBackStackEntry
                // With 2131296655 directly below either of these destinations, back ends the whole
                // activity through goToNextStep instead of moving up one entry.
                if( entry?.destination?.id == 2131296655 ){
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
        // The limit text is formatted through formatFileSize and inserted into the string
        // resource's placeholder.
        val text = String.format(getString(R.string.ixlaZaDocuments_fileSizeExceeded), formatFileSize(size, this) )
        showInfoDialogFromIxlaZaDocumentsFragment(InfoDialogType.FILE_EXCEEDED_SIZE, text)
    }

    /**
     * The package: URI opens this app's details screen, where a permanently denied permission can
     * be granted.
     */
    private fun openAppSettings(){
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        )
        startActivity(intent)
    }

    /**
     * Any MIME type is offered. CATEGORY_OPENABLE limits results to content that can be opened as
     * a stream.
     */
    private fun openFilePicker(){
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        viewModel.intentLauncher?.launch(intent)
    }

    /**
     * Reuses the current IxlaZa so storageId, verifiedEmail and documents already
     * collected survive a reload. postValue applies the value later on the main thread, so a
     * freshly created object is not yet readable through value right after this call.
     */
    override fun onProcedureLoaded(requestId: String, properties: IxlaZaResultBody, rules: List<IxlaZaRulesResultBody>){
        val data = viewModel.getIxlaZa().value ?: IxlaZa()
        data.requestId = requestId
        data.properties = properties
        data.rules = rules
        viewModel.getIxlaZa().postValue(data)
    }

    /**
     * Passes the storageId kept on IxlaZa, not properties.storageId, which checkEck
     * tests.
     */
    override fun refreshSteps(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        navController.navigateTo(IxlaZaStepsFragmentDirections.actionToStorageNumber(shipmentId, viewModel.getIxlaZa().value?.storageId) )
    }

    /**
     * Clears the document manager cache before finishing, so files picked during this flow are not
     * left behind for the next one.
     */
    override fun goToNextStep(){
        PostaApplication.documentManager.clearCache()
        finish()
    }

    private fun returnToSteps(){
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaStepsFragmentDirections.actionBack() )
    }

    override fun getIxlaZa(): MutableLiveData<IxlaZa> = viewModel.getIxlaZa()

    override fun getStorageNumber(): String? = viewModel.getIxlaZa().value?.storageId

    override fun goBack() {
        onBackPressedAction()
    }

    override fun showRules(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getIxlaZa().value?.requestId ?: return
        navController.navigateTo(IxlaZaStepsFragmentDirections.actionToEmailVerification(shipmentId, requestId))
    }

    override fun sendEmailCode(email: String){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getIxlaZa().value?.requestId ?: return
        navController.navigateTo(IxlaZaEmailVerificationFragmentDirections.actionToCodeVerification(shipmentId, requestId, email))
    }

    override fun verifyEmail(email: String){
        // If no procedure is loaded yet, the email is not stored, but navigation still happens.
        val data = viewModel.getIxlaZa().value
        data?.verifiedEmail = email
        viewModel.getIxlaZa().postValue(data)
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaEmailVerificationFragmentDirections.actionBack())
    }

    override fun verifyCode(email: String){
        val data = viewModel.getIxlaZa().value
        data?.verifiedEmail = email
        viewModel.getIxlaZa().postValue(data)
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaCodeVerificationFragmentDirections.actionToDocuments())
    }

    /**
     * Like the other navigation helpers, this silently does nothing while the shipment id or
     * request id is missing.
     */
    override fun submitStorageNumber(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getIxlaZa().value?.requestId ?: return
        navController.navigateTo(IxlaZaStorageNumberFragmentDirections.actionToEmailVerification(shipmentId, requestId))
    }

    override fun setStorageNumber(storageId: String){
        val data = viewModel.getIxlaZa().value ?: IxlaZa()
        data.storageId = storageId
        viewModel.getIxlaZa().postValue(data)
    }

    override fun showNoStorageNumber(){
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaStorageNumberFragmentDirections.actionWithoutArgs() )
    }

    override fun showPackageInfo(){
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaPackageFragmentDirections.actionBack() )
    }

    override fun refreshPackage(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getIxlaZa().value?.requestId ?: return
        navController.navigateTo(IxlaZaPackageFragmentDirections.actionToShipmentRejectedFragment(shipmentId, requestId) )
    }

    override fun submitPackage(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val requestId = viewModel.getIxlaZa().value?.requestId ?: return
        navController.navigateTo(IxlaZaPackageFragmentDirections.actionToRefusedFragment(shipmentId, requestId))
    }

    override fun onUnsupportedFile(){
        Toast.makeText(this, R.string.ixlaZa_unsupportedFile, Toast.LENGTH_SHORT).show()
    }

    override fun confirmGoodsType(){
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaGoodsTypeFragmentDirections.actionToHome() )
    }

    /**
     * The count limit comes from the rule matched by the procedure's goods kind, but it is
     * compared with the files already attached under this docKind. With maxCount 3, three attached
     * files show the dialog and two open the picker. A null maxCount never blocks.
     */
    override fun selectDocKind(docKind: DocKind){
        val data = viewModel.getIxlaZa().value
        val docRules = data?.rules
        val goodsKind = data?.properties?.goodsKind
        val editedRule = IxlaZaUtils.findDocRule(docRules, GoodsKind.getGoodsKindByType(goodsKind))
        val maxCount = editedRule?.constraints?.maxCount
        val filesOfType = viewModel.getIxlaZa().value?.documents?.get(docKind)?.size ?: 0
        when {
            maxCount != null && filesOfType >= maxCount -> {
                val text = String.format(getString(R.string.ixlaZaDocuments_filesCountExceeded), maxCount )
                showInfoDialogFromIxlaZaDocumentsFragment(InfoDialogType.FILES_EXCEEDED_MAX_COUNT, text)
            }
            else -> {
                // Stored before the permission check because the picker result callback reads
                // docKind from the view model, possibly after a permission round trip.
                viewModel.setDocKind(docKind)
                val permission = PostaApplication.sessionProvider.getStoragePermissionResult(this)
                when (permission) {
                    PermissionResult.GRANTED -> {
                        openFilePicker()
                    }
                    PermissionResult.SHOW_PERMISSION_DIALOG -> {
                        // The grant callback of barcodeLauncher opens the file picker, so a
                        // granted request continues straight into picking.
                        viewModel.barcodeLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        PostaApplication.sessionProvider.setStoragePromptShown(this)
                    }
                    PermissionResult.PERMANENTLY_DENIED -> {
                        showCustomAlert(CustomAlertDialogType.EXTERNAL_STORAGE_PERMISSION_SETTINGS)
                    }
                }
            }
        }
    }

    private fun showCustomAlert(customAlertDialogType: CustomAlertDialogType){
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaDocumentsFragmentDirections.actionToCustomAlertDialog(
            CustomAlertDialogArguments(customAlertDialogType)
        ))
    }

    /**
     * This overload routes through the documents graph actions, while the overload without text
     * routes through the summary actions.
     */
    override fun showInfoDialogFromIxlaZaDocumentsFragment(infoDialogType: InfoDialogType, infoDialogText: String?){
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaDocumentsFragmentDirections.actionToInfoDialog(InfoDialogArguments(infoDialogType, infoDialogText)))
    }

    /**
     * Also needs the verified email, so documents cannot be reached before email verification has
     * stored one.
     */
    override fun refreshDocuments(){
        val navController = this.navController ?: return
        val shipmentId = viewModel.getShipmentId() ?: return
        val ixlaZa = viewModel.getIxlaZa().value ?: return
        val requestId = ixlaZa.requestId ?: return
        val email = ixlaZa.verifiedEmail ?: return
        navController.navigateTo(IxlaZaDocumentsFragmentDirections.actionToIxlaZaSummaryFragment(shipmentId, requestId, email))
    }

    /**
     * Falls back to an empty string when no shipment id was received.
     */
    override fun getProcedureNumber() = viewModel.getShipmentId() ?: ""

    override fun getTrackingNumber() = viewModel.getBarcode()

    override fun getParcelEck() = viewModel.getEck()

    override fun showInfoDialog(infoDialogType: InfoDialogType){
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaSummaryFragmentDirections.toInfoDialog(InfoDialogArguments(infoDialogType)))
    }

    override fun showProgressDialog(progressDialogType: ProgressDialogType){
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaSummaryFragmentDirections.toProgressDialog(
            ProgressDialogArguments(progressDialogType)))
    }

    /**
     * These three outcomes end the activity. Every other type only pops the dialog off the back
     * stack.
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
        navController.navigateTo(IxlaZaRefusedFragmentDirections.actionIxlaZaRefusedFragmentToInfoDialog(InfoDialogArguments(infoDialogType)))
    }

    override fun showRejectDialog(infoDialogType: InfoDialogType) {
        val navController = this.navController ?: return
        navController.navigateTo(IxlaZaShipmentRejectedFragmentDirections.toInfoDialog(InfoDialogArguments(infoDialogType)))
    }

    /**
     * Appends to the list for this docKind and creates the list on the first file. The post
     * notifies observers of the change.
     */
    override fun onDocumentReady(docKind: DocKind, file: File, fileInfo: FileInfo) {
        val data = viewModel.getIxlaZa().value ?: IxlaZa()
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
            data.documents[docKind] = documents
        }
        viewModel.getIxlaZa().postValue(data)
    }

    /**
     * Every extra is optional, and a missing key leaves the earlier value in place. Category and
     * procedure properties are written only into an existing IxlaZa.
     */
    inner class ExtrasReceiver: ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            extras.getString("SHIPMENT_ID__EXTRAS")?.let {
                viewModel.setShipmentId(it)
            }
            extras.getString("SHIPMENT_CATEGORY__EXTRAS")?.let {
                val data = viewModel.getIxlaZa().value
                data?.shipmentCategory = it
                viewModel.getIxlaZa().postValue(data)
            }
            extras.getString("BARCODE__EXTRAS")?.let {
                viewModel.setBarcode(it)
            }
            // getBundleSerializable takes the class explicitly, matching the typed Bundle lookup.
            val procedure = getBundleSerializable<IxlaZaResultBody>(extras, "CUSTOMS_PROCEDURE__EXTRAS", IxlaZaResultBody::class.java)
            if( procedure != null ){
                val data = viewModel.getIxlaZa().value
                data?.properties = procedure
                viewModel.getIxlaZa().postValue(data)
            }
            val eck = getBundleSerializable<ParcelEckResultBody>(extras, "ECK__EXTRAS", ParcelEckResultBody::class.java)
            if( eck != null ){
                viewModel.setEck(eck)
            }
        }
    }

    inner class LauncherRegistrar : ActionCallback {
        /**
         * registerForActivityResult must run before the activity is started. The launchers are
         * kept on the view model and stay null until this runs, so launch calls before that are
         * skipped.
         */
        override fun registerLaunchers() {
            viewModel.barcodeLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted ->
                if (isGranted) {
                    openFilePicker()
                }
            }
            viewModel.intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A cancelled result or one without data leaves everything unchanged.
                    val data = result.data ?: return@registerForActivityResult
                    val docRules = viewModel.getIxlaZa().value?.rules
                    val goodsKind = viewModel.getIxlaZa().value?.properties?.goodsKind
                    val editedRule = IxlaZaUtils.findDocRule(docRules, GoodsKind.getGoodsKindByType(goodsKind))
                    // Handing over a configuration passes the picked Intent to the document
                    // manager. The max size comes from the same goods-kind rule that selectDocKind
                    // uses, and results come back to this activity through onDocumentReady or
                    // onFileTooLarge.
                    PostaApplication.documentManager.setConfiguration(DocumentManager.DocumentConfiguration(
                        intent = data,
                        docKind = viewModel.getDocKind(),
                        maxSizeInBytes = editedRule?.constraints?.maxSize,
                        listener = this@IxlaZaActivity
                    ))
                }
            }
        }
    }

    companion object {

    }
}
