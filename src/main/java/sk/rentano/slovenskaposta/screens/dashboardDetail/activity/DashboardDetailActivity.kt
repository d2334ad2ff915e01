/*
 * Hosts a dashboard-detail screen as a navigation host. The base class hands incoming extras to an
 * ExtrasListener, which reads the serialized arguments and stores their url in a UrlViewModel.
 * When the fragment-container binding is ready, the navigation graph is set on the nav controller.
 */
package sk.rentano.slovenskaposta.screens.dashboardDetail.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import viewmodels.ShipmentViewModel
import app.ui.binding.FragmentContainerBinding
import ui.state.UrlViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.screens.dashboardDetail.fragments.dashboardDetail.DashboardDetailView

class DashboardDetailActivity : BaseActivity<DashboardDetailActivity.ExtrasListener, ViewBinding, AndroidViewModel, ActionCallback>(), DashboardDetailView {
    companion object DashboardDetailActivityCompanion

    private val viewModel: ShipmentViewModel by viewModels { ShipmentViewModel.Factory(this) }
    private val detailViewModel: UrlViewModel by viewModels { UrlViewModel.Factory(this) }

    override fun getNavHostId(): Int?
        = R.id.navHostFragment

    override fun getParameters(): ExtrasListener
        = ExtrasListener()

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding = FragmentContainerBinding.inflate(layoutInflater)

    override fun onBindingReady(binding: ViewBinding) {
        // The cast depends on inflateBinding returning a FragmentContainerBinding, and fails with
        // ClassCastException otherwise.
        onBindingReady(binding as FragmentContainerBinding)
    }

    protected fun onBindingReady(binding: FragmentContainerBinding) {
        // If navController is null, the safe call skips this, so no graph is set.
        navController?.setGraph(R.xml.nav_dashboard_detail)
    }

    override fun onBackPressedAction() {
        // Back ends the whole activity instead of popping the navigation back stack.
        finish()
    }

    inner class ExtrasListener : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            val param: DashboardDetailActivityArguments? = getBundleSerializable(
                extras,
                "DASHBOARD_DETAIL_ACTIVITY_ARGUMENTS__EXTRAS_KEY",
                DashboardDetailActivityArguments::class.java
            )

            // A null result leaves any previously stored url unchanged.
            if (param != null) {
                detailViewModel.url = param.url
            }
        }
    }
}
