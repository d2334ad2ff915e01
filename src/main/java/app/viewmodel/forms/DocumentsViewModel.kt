/*
 * Keeps a list of documents in a SavedStateHandle so that it survives recreation, with a factory
 * that builds the view model for an owner.
 */
package app.viewmodel.forms

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lifecycle.SavedStateOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Document

class DocumentsViewModel(state: SavedStateHandle, application: PostaApplication) :
    AndroidViewModel(application) {

    private val savedState: SavedStateHandle = state

    /**
     * getLiveData returns the same LiveData for this key on every call, so all reads share one
     * value. The empty ArrayList applies only when nothing is stored, and set values go back into
     * the handle.
     */
    val documents: MutableLiveData<List<Document>>
        get() = savedState.getLiveData("DOCUMENTS__BUNDLE_KEY", ArrayList())

    class DocumentsViewModelFactory(owner: SavedStateOwner, defaultArgs: Bundle? = null) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = DocumentsViewModel(handle, PostaApplication.instance) as T
    }
}
