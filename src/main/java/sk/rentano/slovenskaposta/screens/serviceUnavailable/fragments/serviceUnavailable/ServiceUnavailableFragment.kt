/*
 * Renders the service-unavailable screen in a WebView: setupView takes the message from the
 * ServiceUnavailableView handler and loads it as an HTML page.
 */
package sk.rentano.slovenskaposta.screens.serviceUnavailable.fragments.serviceUnavailable

import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.viewModels

import app.base.BaseFragment

import app.ui.binding.WebViewBinding

import fragmentmodels.ServiceUnavailableFragmentViewModel

/**
 * Fragment, ktorý vykresľuje HTML obsah pri nedostupnosti služby
 */
class ServiceUnavailableFragment : BaseFragment<WebViewBinding, ServiceUnavailableFragmentViewModel, ServiceUnavailableView>() {

    // Spravuje ViewModel (obsah chyby)
    override val viewModel: ServiceUnavailableFragmentViewModel by viewModels {
        // The factory receives this fragment, and viewModels scopes the instance to the fragment.
        ServiceUnavailableFragmentViewModel.Factory(this)
    }

    // Inflácia ViewBindingu
    override fun inflateBinding(layoutInflater: LayoutInflater): WebViewBinding =
        WebViewBinding.inflate(layoutInflater)

    /**
     * Nastavenie UI pri zobrazení chybovej obrazovky
     */
    override fun setupView(binding: WebViewBinding, context: Context) {
        // A null message skips loading and leaves the WebView blank.
        handler.message?.let {
            // Loads the string as inline HTML encoded in UTF-8, with no history URL, instead of
            // fetching a page from the network.
            binding.webView.loadDataWithBaseURL("", it, "text/html", "UTF-8", null)
        }
    }
}
