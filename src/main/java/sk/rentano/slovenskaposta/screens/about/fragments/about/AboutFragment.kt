/*
 * Shows the about screen's toolbar, the app version and a user identifier, and lets the user share
 * app info. The identifier comes from the GUEST_ID preference when present. Otherwise it is read
 * once from AccountTasks.observeUser, both for display and for sharing, through a LiveData kept in
 * userLiveData. Toolbar clicks reach this fragment because setupView registers it as the
 * ToolbarListener.
 */
package sk.rentano.slovenskaposta.screens.about.fragments.about

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.ui.binding.ToolbarBinding
import fragmentmodel.AboutViewModel
import app.requests.AccountTasks
import sk.rentano.slovenskaposta.BuildConfig
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

class AboutFragment :
    BaseFragment<ToolbarBinding, AboutViewModel, AboutFragmentView>(),
    ToolbarView.ToolbarListener
{

    // Holds the latest user LiveData; each lookup replaces it, and observeOnce ties delivery to
    // the view lifecycle.
    private var userLiveData: LiveData<UserModel?>? = null;
    override val viewModel: AboutViewModel by viewModels { createViewModelFactory() }

    override fun inflateBinding(layoutInflater: LayoutInflater): ToolbarBinding = ToolbarBinding.inflate(layoutInflater)

    override fun setupView(binding: ToolbarBinding, context: Context) {
        binding.toolbar.setConfiguration(ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.ABOUT, this));

        bindVersionAndUser(context);
    }

    private fun bindVersionAndUser(context: Context) {
        val version: String
        // These build types also show the version code, e.g. "2.1.0 (45)"; other builds show only
        // the version name.
        if (arrayOf("stage", "stageTest", "releasetest").contains(BuildConfig.BUILD_TYPE)) {
            version = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        } else {
            version = BuildConfig.VERSION_NAME;
        }
        binding?.footerText?.text = version

        // A stored guest id wins; only without one is the user loaded, and its id shown when it is
        // first emitted.
        val userId: String? = PreferenceHelper.getStringPreference("GUEST_ID", context)
        if (userId == null) {
            userLiveData = AccountTasks.observeUser()
            userLiveData?.observeOnce(viewLifecycleOwner, this::showUserId)
        } else {
            binding?.titleText?.text = userId
        }
    }

    private fun showUserId(it: UserModel?) {
        binding?.titleText?.text = it?.id;
    }

    override fun onCloseClick() {
        handler.finish();
    }

    // The preference lookup needs a context, so when the fragment is detached the click does
    // nothing.
    override fun onEndIconClick() {
        context?.let {
            val userId: String? = PreferenceHelper.getStringPreference("GUEST_ID", it);
            if (userId == null) {
                userLiveData = AccountTasks.observeUser()
                userLiveData?.observeOnce(viewLifecycleOwner, this::onGuestIdLoaded)
            } else {
                shareAppInfo(userId);
            }
        }
    }

    private fun onGuestIdLoaded(it: UserModel?) {
        // A missing user or id still shares, with an empty guest id in the message.
        shareAppInfo(it?.id ?: "")
    }

    private fun shareAppInfo(guestId: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // The string resource takes the version name and then the guest id as its two format
        // arguments.
        val shareBody: String = String.format(getString(R.string.dialog_share_message), BuildConfig.VERSION_NAME, guestId)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.type = "text/plain"
        startActivity(sharingIntent);
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = AboutViewModel.Factory(this)
}
