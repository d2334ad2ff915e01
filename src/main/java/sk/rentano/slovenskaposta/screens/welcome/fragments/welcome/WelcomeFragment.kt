/*
 * Shows the welcome screen as a root-only binding backed by a saved-state ViewModel, and adds no
 * view setup of its own.
 */
package sk.rentano.slovenskaposta.screens.welcome.fragments.welcome

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.BaseView
import app.state.viewmodels.SavedStateViewModel
import app.ui.binding.RootOnlyBinding

class WelcomeFragment : BaseFragment<RootOnlyBinding, SavedStateViewModel, BaseView>() {

    /**
     * viewModels scopes the ViewModel to this fragment, so it survives configuration changes but
     * not the fragment's removal.
     */
    override val viewModel: SavedStateViewModel by viewModels { SavedStateViewModel.Factory(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater): RootOnlyBinding {
        return RootOnlyBinding.inflate(layoutInflater)
    }

    override fun setupView(binding: RootOnlyBinding, context: Context) {

    }
}
