/*
 * Hosts the filter screen in a fragment container and passes filters in both directions through
 * one bundle key. The incoming extras are read by FilterExtrasReader, which writes the active
 * filters into FilterViewModel. getFilters then serves them to the screen. A confirmed selection
 * is wrapped in a Filters object and returned with RESULT_OK. Going back returns RESULT_CANCELED
 * with no data.
 */
package sk.rentano.slovenskaposta.screens.filter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentHostTwoBinding
import filter.FilterViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.Filters
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.screens.filter.fragments.filter.FilterView2

internal class FilterActivity : BaseActivity<FilterActivity.FilterExtrasReader, FragmentHostTwoBinding, AndroidViewModel, ActionCallback>(),
    FilterView2 {

    companion object {

        /**
         * The same key names both the incoming extra and the extra in the result intent, so the
         * caller reads results under the key it sent.
         */
        const val ACTIVE_FILTERS_BUNDLE_KEY = "ACTIVE_FILTERS_BUNDLE_KEY"
    }

    // MARK: - Private properties

    private val viewModel: FilterViewModel by viewModels { createViewModelFactory() }

    // MARK: - Internal methods

    override fun onBackPressedAction() {
        // No intent is attached here, so the caller gets no filter data on cancel.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * For example, two filters become a Filters holding a two-element list, stored under the key
     * with RESULT_OK, and then the activity closes. An empty array returns a Filters with an empty
     * list.
     */
    override fun setFilters(filters: Array<Filter>) {
        val filtersIntent = Intent()
        val filtersObject = Filters(filters = filters.toList())
        filtersIntent.putExtra(ACTIVE_FILTERS_BUNDLE_KEY, filtersObject)
        setResult(Activity.RESULT_OK, filtersIntent)
        finish()
    }

    /**
     * Returns whatever the extras reader stored, which is an empty array when the extras lacked
     * filters.
     */
    override fun getFilters(): Array<Filter> = getFilterViewModel().activeFilters

    /**
     * A new reader is made on each call. It keeps no state of its own and writes straight into the
     * view model.
     */
    override fun getParameters(): FilterExtrasReader = FilterExtrasReader()

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentHostTwoBinding =
        FragmentHostTwoBinding.inflate(layoutInflater)

    override fun onBindingReady(binding: FragmentHostTwoBinding) {
        // Nothing to set up on the binding
    }

    override fun getNavHostId(): Int? = R.id.fragmentContainerTwo

    inner class FilterExtrasReader : ExtrasCallback {

        /**
         * Replaces any existing activeFilters. A missing key or an unreadable value yields null,
         * which falls back to an empty array, so this path never stores null.
         */
        override fun onExtrasReceived(extras: Bundle) {
            getFilterViewModel().apply {
                activeFilters = getBundleSerializable<Filters>(
                    extrasBundle = extras,
                    key = ACTIVE_FILTERS_BUNDLE_KEY,
                    className = Filters::class.java
                )?.filters?.toTypedArray() ?: arrayOf()
            }
        }
    }

    // MARK: - Private methods

    private fun createViewModelFactory(): ViewModelProvider.Factory = FilterViewModel.Factory(this)

    /**
     * Returns the activity-scoped FilterViewModel built by FilterViewModel.Factory.
     */
    protected fun getFilterViewModel(): FilterViewModel = viewModel
}
