/*
 * Hosts the sign-in and sign-up flow in a fragment container. When asked to redirect, it fetches
 * account auth URLs and opens the chosen one in a custom tab. handleRedirect stores the chosen
 * redirect in the view model, then creates a fresh request, attaches an observer to its result,
 * and only then loads it. handleAccountAuth later reads the stored redirect to pick the URL, and a
 * failed result shows a short toast instead.
 */
package sk.rentano.slovenskaposta.screens.postaId.activity

import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentContainerBinding3
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.helpers.AccountHelper
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.postaId.fragments.postaId.PostaIdView
import postaid.PostaIdViewModel
import app.requests.AccountTasks

class PostaIdActivity : BaseActivity<ExtrasCallback, ViewBinding, AndroidViewModel, ActionCallback>(), PostaIdView {
    enum class PostaIdRedirect {
        LOGIN, REGISTER;

        /**
         * Returns null when the auth response lacks the URL for this redirect, and in that case
         * nothing is opened.
         */
        fun getUrl(accountAuth: GetAccountAuthResultBody): String? = when (this) {
            LOGIN -> accountAuth.signinUrl
            REGISTER -> accountAuth.signupUrl
        }
    }

    /**
     * The view model is created lazily through the factory and scoped to this activity, and it
     * keeps the pending redirect between the request and its result.
     */
    protected val viewModel : PostaIdViewModel by viewModels { PostaIdViewModel.PostaIdViewModelFactory(this) }
    /**
     * Replaced on every handleRedirect call, so only the latest request gets observed here.
     */
    private var accountAuthRequest: NetworkBoundResource<NetworkResourceResult<GetAccountAuthResultBody>, GetAccountAuthPayload>? = null

    override fun getNavHostId(): Int? = R.id.fragment_container

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding3 =
        FragmentContainerBinding3.inflate(layoutInflater)

    override fun onBindingReady(binding: ViewBinding) {
        // The cast holds because inflateBinding returns a FragmentContainerBinding3.
        bindContent(binding as FragmentContainerBinding3)
    }

    override fun onBackPressedAction() {
        finish()
    }

    override fun handleRedirect(postaIdRedirect: PostaIdRedirect) {
        viewModel.redirect = postaIdRedirect

        accountAuthRequest = AccountTasks.createGetAccountAuthTask()
        observeAccountAuth()

        accountAuthRequest?.load(GetAccountAuthPayload())
    }

    protected fun bindContent(binding: FragmentContainerBinding3) {
    }

    private fun observeAccountAuth() {
        accountAuthRequest?.result?.observeOnce(this) { networkResource ->
            handleAccountAuth(this, networkResource)
        }
    }

    /**
     * A success with null data, no stored redirect or no matching URL ends silently; only a
     * non-success result shows the toast.
     */
    private fun handleAccountAuth(activity: PostaIdActivity, networkResource: NetworkResourceResult<GetAccountAuthResultBody>) {
        when {
            networkResource.isSuccess -> networkResource.data?.let { responseAuth ->
                viewModel.redirect?.getUrl(responseAuth)?.let { url ->
                    AccountHelper.openUrlInCustomTab(
                        activity, url
                    )
                }
            }
            else -> Toast.makeText(activity, R.string.payment_account_error, Toast.LENGTH_SHORT).show()
        }
    }
}
