/*
 * Hosts the address label flow: it loads the nav_address_label graph, reads a shipment id and an
 * EphDocument from the launching extras into AddressLabelViewModel, and answers its fragments'
 * callbacks from that view model. Format and print position live in the view model, so the
 * fragments share them through this activity. Choosing a format resets the position, and the
 * position dialog opens only once a format is set. Back presses finish the activity on the main
 * label screen and pop the stack elsewhere.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentContainerBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.EphDocument
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat
import sk.rentano.slovenskaposta.helpers.downloadFile
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.screens.addressLabel.fragments.addressLabel.AddressLabelFragmentDirections
import sk.rentano.slovenskaposta.screens.addressLabel.fragments.addressLabel.AddressLabelView
import sk.rentano.slovenskaposta.screens.addressLabel.fragments.changeFormat.ChangeFormatView
import sk.rentano.slovenskaposta.screens.addressLabel.fragments.selectPosition.SelectPositionFragmentArguments
import sk.rentano.slovenskaposta.screens.addressLabel.fragments.selectPosition.SelectPositionView
import viewmodel.AddressLabelViewModel

class AddressLabelActivity: BaseActivity<AddressLabelActivity.ExtrasLoader, FragmentContainerBinding, AndroidViewModel, ActionCallback>(), AddressLabelView, ChangeFormatView, SelectPositionView {

    override fun getNavHostId(): Int = R.id.navHostFragment
    /**
     * Created lazily through the factory below, which is given this activity.
     */
    protected val viewModel: AddressLabelViewModel by viewModels { createViewModelFactory() }

    override fun getParameters(): ExtrasLoader = ExtrasLoader()
    override fun inflateBinding(inflater: LayoutInflater): FragmentContainerBinding = FragmentContainerBinding.inflate(inflater)
    override fun onBindingReady(binding: FragmentContainerBinding) { navController?.setGraph(R.xml.nav_address_label) }

    override fun showLoadingState() { navController?.navigateTo(AddressLabelFragmentDirections.actionToAddressLabel()) }

    /**
     * With no document loaded this yields an empty list; otherwise each raw format is mapped
     * through EphDocumentFormat.getEphDocumentFormatByFormat.
     */
    override fun getFormats(): List<EphDocumentFormat> = viewModel.getDocument()?.formats.orEmpty().map { EphDocumentFormat.getEphDocumentFormatByFormat(it) }
    override fun getDocumentFormat(): MutableLiveData<EphDocumentFormat> = viewModel.documentFormat
    override fun getAddress(): String? = viewModel.address
    override fun getFormatId(): Int? = viewModel.position
    override fun setAddress(url: String) { downloadFile(this, url) }

    override fun selectFormat(format: EphDocumentFormat) {
        when (format) {
            EphDocumentFormat.A4, EphDocumentFormat.A4L -> {
                // A4 and A4L reset to position 1 only when the format changes: switching from A4L
                // to A4 sets 1, while picking A4 again keeps the chosen position.
                if (viewModel.documentFormat.value != format) {
                    viewModel.setPosition(1)
                }
            }
            else -> { viewModel.setPosition(null) }
        }

        // postValue delivers on the main thread later, so value may still hold the old format
        // right after this call.
        viewModel.documentFormat.postValue(format)
    }

    override fun showPositionDialog() {
        // Without a chosen format there is nothing to pick a position for, so the dialog is not
        // opened; a missing position defaults to 1.
        val format = (viewModel.documentFormat.value ?: return)
        val position = viewModel.position ?: 1
        val direction = AddressLabelFragmentDirections.actionToSelectPosition(SelectPositionFragmentArguments(format, position))
        navController?.navigateTo(direction)
    }

    override fun setPosition(value: Int) {
        viewModel.setPosition(value)
    }

    override fun onBackPressedAction() {
        // Only the main label fragment closes the activity; any other destination is popped
        // instead.
        when (navController?.currentDestination?.id) {
            R.id.addressLabelFragment -> { finish() }
            else -> navController?.popBackStack()
        }
    }

    inner class ExtrasLoader: ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            viewModel.setShipmentId(extras.getString("SHIPMENT_ID__EXTRAS_KEY"))
            viewModel.setDocument(getBundleSerializable(extras, "EPH_DOCUMENT__EXTRAS_KEY", EphDocument::class.java))
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return AddressLabelViewModel.Factory(this)
    }

    companion object {}

}
