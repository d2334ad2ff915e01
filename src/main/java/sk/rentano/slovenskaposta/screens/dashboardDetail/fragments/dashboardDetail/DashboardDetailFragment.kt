/*
 * Shows a web page under a toolbar, taking the URL from a view model scoped to the hosting
 * activity. The host's setup call runs setupView, which always configures the toolbar and loads
 * the page only when a URL is present. Taps on the toolbar's close control come back through
 * onCloseClick.
 */
package sk.rentano.slovenskaposta.screens.dashboardDetail.fragments.dashboardDetail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.ui.binding.ToolbarWebViewBinding
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import ui.state.StateViewModel
import ui.state.UrlViewModel

internal class DashboardDetailFragment : BaseFragment<ToolbarWebViewBinding, StateViewModel, DashboardDetailView>(),
    ToolbarView.ToolbarListener {

    // MARK: - Internal methods

    override fun onCloseClick() {
        // Closing leaves this screen through the host's back action.
        handler.onBackPressedAction()
    }

    /**
     * The toolbar is set up first and is there in every case. If the shared URL is null, the web
     * view is left unconfigured and blank.
     */
    override fun setupView(binding: ToolbarWebViewBinding, context: Context) {
        setupToolbar(binding)
        getSharedViewModel().url?.let { url ->
            setupWebView(binding, url)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ToolbarWebViewBinding =
        ToolbarWebViewBinding.inflate(layoutInflater)

    /**
     * Scoped to this fragment alone. The factory is given the fragment itself.
     */
    override val viewModel: StateViewModel by viewModels(factoryProducer = { createViewModelFactory() })

    // Shared with the hosting activity, which provides the URL to show
    private val sharedViewModel: UrlViewModel by activityViewModels(factoryProducer = { createSharedViewModelFactory() })

    // MARK: - Private methods

    private fun createViewModelFactory(): ViewModelProvider.Factory = StateViewModel.Factory(this)

    private fun createSharedViewModelFactory() = UrlViewModel.Factory(this)

    /**
     * The JVM name differs so this function's signature cannot clash with the accessor Kotlin
     * generates for the delegated sharedViewModel property.
     */
    @JvmName("obtainSharedViewModel")
    private fun getSharedViewModel(): UrlViewModel = sharedViewModel

    private fun setupToolbar(binding: ToolbarWebViewBinding) {
        // Passing this fragment as the listener is what routes the toolbar's close tap to
        // onCloseClick.
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                type = ToolbarView.ToolbarType.DASHBOARD_DETAIL,
                listener = this
            )
        )
    }

    /**
     * Silences the lint warning about turning on JavaScript in a web view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(binding: ToolbarWebViewBinding, url: String) = with(binding) {
        // The settings are applied before loadUrl, so the first page load already runs with
        // JavaScript and DOM storage on.
        webView.settings.apply {
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.loadUrl(url)
    }
}
