/*
 * Hosts the payment flow: BaseActivity inflates FragmentHostThreeBinding, and once the binding is
 * ready the nav_payment graph is set on the navigation controller for fragmentContainerThree. The
 * launch extras come in through ExtrasHandler, which copies the shipment id, product category and
 * EPH sheet into PaymentOptionsViewModel. Back presses finish the activity, and dialog choices and
 * launcher registration are no-ops.
 */
package sk.rentano.slovenskaposta.screens.payment.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentHostThreeBinding
import viewmodels.PaymentOptionsViewModel
import app.viewmodel.plain.PlainViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.screens.payment.fragments.payment.PaymentView

/**
 * Hosts the payment fragments in fragmentContainerThree and passes the launch extras on to
 * PaymentOptionsViewModel.
 */
class PaymentActivity : BaseActivity<PaymentActivity.ExtrasHandler,
        FragmentHostThreeBinding, PlainViewModel, PaymentActivity.NoOpCallbacks>(),
    PaymentView, CustomAlertListener {
    /**
     * Names the container the base class uses as the navigation host; navController, used in
     * onBindingReady, depends on it.
     */
    override fun getNavHostId(): Int?
        = R.id.fragmentContainerThree

    override fun getParameters() = ExtrasHandler()

    override fun getRequestLaunchers() = NoOpCallbacks()

    /**
     * The safe call means no graph is set if navController is null at this point, and no fragment
     * is shown.
     */
    override fun onBindingReady(binding: FragmentHostThreeBinding) { navController?.setGraph(R.xml.nav_payment) }

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        FragmentHostThreeBinding.inflate(layoutInflater)

    @Suppress("unused")
    private val paymentViewModel by viewModels<PlainViewModel> { PlainViewModel.Factory(this) }
    /**
     * Created lazily with a factory built from this activity, so the instance is first made when
     * onExtrasReceived touches it.
     */
    private val paymentOptionsViewModel by viewModels<PaymentOptionsViewModel> {
        PaymentOptionsViewModel.ViewModelFactory(
            this
        )
    }

    //Navigation
    override fun onBackPressedAction() = finish()
    override fun onDialogTypeSelected(type: CustomAlertDialogType) = Unit

    //parameters
    inner class ExtrasHandler : ExtrasCallback {
        /**
         * Bundle.getString gives null for a missing key, so an absent shipment id or category
         * reaches the setters as null.
         */
        override fun onExtrasReceived(extras: Bundle) {
            paymentOptionsViewModel.apply {
                setShipmentId(extras.getString("SHIPMENT_ID__EXTRAS_KEY"))
                setProductCategory(extras.getString("PRODUCT_CATEGORY__EXTRAS_KEY"))
                // The sheet is read back as an EphSheetResultBody stored under its own extras key.
                setEphSheet(
                    getBundleSerializable(
                        extras,
                        "EPH_SHEET__EXTRAS_KEY",
                        EphSheetResultBody::class.java
                    )
                )
            }
        }
    }

    //request launchers
    inner class NoOpCallbacks : ActionCallback {
        /**
         * This activity registers no result launchers.
         */
        override fun registerLaunchers() = Unit
    }


    companion object
}
