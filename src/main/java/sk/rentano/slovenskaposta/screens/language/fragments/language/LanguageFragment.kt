/*
 * Lists every Language value as a row. A row click sends a change-account request carrying that
 * language's code. Only a successful reply with no error in its body leads to saving the code,
 * applying it as the locale, and asking the host to confirm. Any other reply shows a toast and
 * keeps the current language. A back click finishes the host.
 */
package sk.rentano.slovenskaposta.screens.language.fragments.language

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.RecyclerToolbarBinding2
import app.language.LanguageRowHandler
import app.language.LanguagesAdapter
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Language
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody
import sk.rentano.slovenskaposta.helpers.applyLocaleTo
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.saveLanguage
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import ui.state2.StateViewModel
import app.requests.AccountTasks

class LanguageFragment : BaseFragment<RecyclerToolbarBinding2, StateViewModel, LanguageView>(),
    ToolbarView.ToolbarListener, LanguageRowHandler {

    /**
     * Each row click replaces this with a fresh task, so it refers only to the latest request.
     */
    private var changeAccountRequest: NetworkBoundResource<NetworkResourceResult<ChangeAccountResultBody>, ChangeAccountPayload>? =
        null
    private val languageAdapter = LanguagesAdapter(this)

    override val viewModel: StateViewModel by viewModels(
        factoryProducer = { StateViewModel.StateViewModelFactory(this) }
    )

    override fun setupView(binding: RecyclerToolbarBinding2, context: Context) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                ToolbarView.ToolbarType.LANGUAGE,
                this
            )
        )
        binding.recyclerView.adapter = languageAdapter

        // The list is static and built without any network call, so it can be filled right after
        // the adapter is attached.
        loadLanguages()
    }

    private fun loadLanguages() {
        // Rows follow the declaration order of Language.values(), with one row per enum constant.
        val items = ArrayList<LanguagesAdapter.LanguageRow>()
        items.addAll(
            Language.values().map {
                LanguagesAdapter.LanguageRow.LanguageItem(
                    it
                )
            }
        )
        languageAdapter.submitItems(items)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerToolbarBinding2 {
        return RecyclerToolbarBinding2.inflate(layoutInflater)
    }

    override fun onLanguageClick(language: Language) {
        changeAccountRequest = AccountTasks.createChangeAccountTask()
        // The observer is attached before load is called, so the result of this request reaches
        // onChangeAccountResult, tied to the view's lifecycle.
        changeAccountRequest?.result?.observeOnce(
            viewLifecycleOwner,
            { onChangeAccountResult(language, it) }
        )
        changeAccountRequest?.load(ChangeAccountPayload(language.code))
    }

    private fun onChangeAccountResult(
        language: Language,
        result: NetworkResourceResult<ChangeAccountResultBody>
    ) {

        // Both checks must pass. For example, a successful result whose body has a non-null error
        // still shows the toast, while a successful result with a null body passes, because the
        // safe call gives null.
        if (!(result.isSuccess && result.data?.error == null)) {
            // If the fragment is already detached, the failure is dropped silently.
            context?.let {
                Toast.makeText(
                    context, R.string.change_account_error, Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        // If the context is gone, nothing is saved or applied and the host is not notified, even
        // though the server accepted the change.
        context?.let {
            // The code is saved and applied before the host is told, so confirmLanguage runs with
            // the new language already in place.
            saveLanguage(language.code)
            applyLocaleTo(language.code, it)
            handler.confirmLanguage()
        }
    }

    override fun onBackClick() {
        handler.finish()
    }

}
