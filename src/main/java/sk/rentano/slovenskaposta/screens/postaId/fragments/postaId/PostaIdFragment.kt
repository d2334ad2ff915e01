/*
 * Runs a screen with one image and two buttons that handles no clicks itself. setupView adds the
 * image click first and then configures both buttons. Each click is forwarded to the fragment's
 * handler, a PostaIdView. Sign-in sends a LOGIN redirect, create-account sends REGISTER, and the
 * image runs the handler's back-pressed action. The view model is built by a factory that is given
 * this fragment.
 */
package sk.rentano.slovenskaposta.screens.postaId.fragments.postaId

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import app.base.BaseFragment

import app.ui.binding.ButtonsPanelBinding

import postaidviewmodel.PostaIdViewModel

import sk.rentano.slovenskaposta.screens.postaId.activity.PostaIdActivity.PostaIdRedirect
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonConfiguration
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonListener
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType

class PostaIdFragment : BaseFragment<ButtonsPanelBinding, PostaIdViewModel, PostaIdView>() {

    /**
     * Lazy delegate: the factory, built with this fragment, is only used when the view model is
     * first read.
     */
    override val viewModel by viewModels<PostaIdViewModel> { createViewModelFactory(this) }

    override fun setupView(binding: ButtonsPanelBinding, context: Context) {
        binding.firstImage.setOnClickListener { onContinueClick(this, it) }
        setupButtons()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ButtonsPanelBinding {
        return ButtonsPanelBinding.inflate(layoutInflater);
    }

    private fun setupButtons() {
        // Reads the binding property rather than setupView's parameter. If that property is null
        // here, neither button gets a configuration or a listener.
        this.binding?.secondButton?.setConfiguration(ButtonConfiguration(ButtonType.SIGN_IN, listener = object : ButtonListener {
            override fun onButtonClick(type: ButtonType) {
                viewModelOf(this@PostaIdFragment).handleRedirect(PostaIdRedirect.LOGIN)
            }
        }))
        this.binding?.firstButton?.setConfiguration(ButtonConfiguration(ButtonType.CREATE_ACCOUNT, listener = object : ButtonListener {
            override fun onButtonClick(type: ButtonType) {
                viewModelOf(this@PostaIdFragment).handleRedirect(PostaIdRedirect.REGISTER)
            }
        }))
    }

    companion object {
        private fun createViewModelFactory(fragment: PostaIdFragment): ViewModelProvider.Factory {
            return PostaIdViewModel.Factory(fragment)
        }
        /**
         * Returns the handler property, not viewModel. Every click in this fragment goes through
         * it.
         */
        private fun viewModelOf(fragment: PostaIdFragment): PostaIdView {
            return fragment.handler
        }
        private fun onContinueClick(fragment: PostaIdFragment, it: View?) {
            viewModelOf(fragment).onBackPressedAction()
        }
    }
}
