/*
 * Hosts the about screen as a single-fragment container whose navigation graph is loaded once the
 * layout binding exists. It also implements AboutFragmentView, the handler type AboutFragment is
 * parameterised with.
 */
package sk.rentano.slovenskaposta.screens.about.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import activitymodel.AboutViewModel
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentContainerBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.about.fragments.about.AboutFragmentView

class AboutActivity : BaseActivity<ExtrasCallback, FragmentContainerBinding, AndroidViewModel, ActionCallback>(), AboutFragmentView {

    private val viewModel: AboutViewModel by viewModels { createViewModelFactory() }

    override fun getNavHostId(): Int? = R.id.navHostFragment

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding =
        FragmentContainerBinding.inflate(layoutInflater)

    override fun onBindingReady(binding: FragmentContainerBinding) {
        // navController is nullable, and when it is null the graph is not set.
        navController?.setGraph(R.xml.nav_about)
    }

    /**
     * Back closes the whole activity directly instead of leaving it to the navigation graph.
     */
    override fun onBackPressedAction() {
        finish()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = AboutViewModel.Factory(this)
}
