/*
 * Hosts the language picker: it inflates a layout with a fragment container that receives this
 * screen's fragments, and implements LanguageView so the hosted fragment can report back to it. A
 * confirmed language hands off to restartToWelcome, and a back press closes the activity.
 */
package sk.rentano.slovenskaposta.screens.language.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.ContentFragmentBinding
import app.viewmodel.plain.PlainViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.language.fragments.language.LanguageView

class LanguageActivity : BaseActivity<ExtrasCallback, ContentFragmentBinding, AndroidViewModel, ActionCallback>(), LanguageView {

    private val viewModel: PlainViewModel by viewModels(
        factoryProducer = { PlainViewModel.Factory(this) }
    )
    /**
     * Fragments for this screen are hosted in the contentFragmentContainerView view.
     */
    override fun getNavHostId(): Int? {
        return R.id.contentFragmentContainerView
    }

    override fun onBindingReady(binding: ContentFragmentBinding) {

    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ContentFragmentBinding {
        return ContentFragmentBinding.inflate(layoutInflater)
    }

    /**
     * The fragment calls this only after the server accepted the change and the new language code
     * was saved and applied.
     */
    override fun confirmLanguage() {
        restartToWelcome()
    }

    override fun onBackPressedAction() {
        finish()
    }

}
