/*
 * Lists the user's auto-track entries, loads them when the view is set up and lets each row be
 * deleted. Load and delete results arrive through LiveData observed on the view lifecycle. Both
 * handlers skip null values, keep the local items list in step and redraw the adapter from that
 * list. Tapping the title toggles the edit mode kept in TrackingViewModel, and every row is
 * rebuilt with that mode. Tapping the container asks the callbacks handler to open details, and a
 * failed request shows a not-connected snackbar.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidutil.showSnackbar
import app.base.BaseFragment
import app.requests.AutoTrackRequests
import app.tracking.verify.AddresseeHandler
import app.tracking.verify.VerifyAddresseeAdapter
import app.tracking.verify.VerifyAddresseeAdapter.VerifyAddresseeRow
import app.tracking.viewmodel.TrackingViewModel
import app.ui.binding.LinearListBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.DeleteAutotrackPayload
import sk.rentano.slovenskaposta.data.payloads.GetAutotrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AutoTrackItemResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAutoTrackResultBody

class TrackingFragment : BaseFragment<LinearListBinding, TrackingViewModel, TrackingFragmentCallbacks>(),
    AddresseeHandler {

    override fun inflateBinding(layoutInflater: LayoutInflater)=LinearListBinding.inflate(layoutInflater)


    /**
     * Built once with this fragment as its AddresseeHandler, so row delete taps come back to
     * onDeleteClick.
     */
    private val adapter = VerifyAddresseeAdapter( this)
    /**
     * Local copy of the entries and the only source updateAdapter reads from. It is not kept
     * across view recreation; the load in setupView fills it again.
     */
    private val items = mutableListOf<AutoTrackItemResultBody>()

    /**
     * The edit mode lives here rather than in the fragment, so it outlasts a rebuilt view.
     */
    override val viewModel by viewModels<TrackingViewModel> { TrackingViewModel.TrackingViewModelFactory(this) }

    enum class EDIT {
        EDITING,
        NOT_EDITING
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDeleteClick(autoTrackItem: AutoTrackItemResultBody) {
        val content = DeleteAutotrackPayload()

        // Every tap makes a new request with its own observer, and the tapped item is captured so
        // its result removes exactly that entry.
        val request = AutoTrackRequests.deleteAutoTrack(autoTrackItem.id)
        request.load(content)

        request.result.observe(
            viewLifecycleOwner,
            FunctionObserver { onDeleteResult(autoTrackItem, it) }
        )
    }

    private fun onDeleteResult(
        autoTrackItem: AutoTrackItemResultBody,
        result: NetworkResourceResult<DeleteAutotrackResultBody>?
    ) {
        if(result==null){
            return
        }
        if(result.isSuccess) {
            // The first element equal to the tapped item is removed. A successful result with null
            // data leaves the list untouched.
            if (result.data != null) {
                items.remove(autoTrackItem)
                updateAdapter()
                // Only a later load shows the frame again once the last entry is gone.
                if(items.isEmpty()){
                    binding?.frame?.visibility = View.GONE
                }
            }
            return
        }
        //result is ERROR
        binding?.root?.showSnackbar(R.string.not_connected, context)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupView(
        binding: LinearListBinding,
        context: Context
    ) {

        binding.list.adapter = adapter
        binding.titleText.setOnClickListener {
            // For example, from NOT_EDITING a tap switches to EDITING and sets the stop-editing
            // label. The next tap goes back and sets the add-numbers label.
            if (viewModel.editing == EDIT.NOT_EDITING) {
                viewModel.editing = EDIT.EDITING
                binding.titleText.text = getString(R.string.stop_editing_label)
            } else {
                viewModel.editing = EDIT.NOT_EDITING
                binding.titleText.text = getString(R.string.add_numbers_label)
            }
            // Every row is rebuilt so it picks up the new mode.
            updateAdapter()
        }

        // The adapter is attached before loading, so the first successful result has a list to
        // fill.
        loadAutotrackItems()

        binding.container.setOnClickListener {
            handler.onNavigateToDetails()
        }
    }

    private fun updateAdapter() {
        // This local list shadows the field; the field is read as this.items.
        val items = mutableListOf<VerifyAddresseeRow>()
        items.addAll(
            this.items.map { autotrackItem ->
                VerifyAddresseeRow.ContactRow(autotrackItem, viewModel.editing)
            }
        )
        adapter.replaceItems(items)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadAutotrackItems() {
        val content = GetAutotrackPayload()

        val request = AutoTrackRequests.getAutoTrack()
        request.load(content)

        // Observing after load still delivers a result that is already set, because LiveData
        // passes its latest value to a new active observer.
        request.result.observe(
            viewLifecycleOwner,
            FunctionObserver { result -> onLoadResult(result) }
        )
    }

    private fun onLoadResult(result: NetworkResourceResult<GetAutoTrackResultBody>?) {
        if(result==null){
            return
        }
        if(result.isSuccess){
            // The list is cleared first. With null data it stays empty, and the adapter and frame
            // are left as they were.
            items.clear()
            result.data?.let {
                items.addAll(it.items)
                // An empty result hides the frame without redrawing the adapter.
                if(items.isEmpty()){
                    binding?.frame?.visibility = View.GONE
                }else {
                    updateAdapter()
                    binding?.frame?.visibility = View.VISIBLE
                }
            }
            return
        }
        //result is ERROR
        binding?.frame?.visibility = View.GONE
        // On error both frame and container are hidden, unlike the empty case, which hides only
        // the frame.
        binding?.container?.visibility = View.GONE

        binding?.root?.showSnackbar(R.string.not_connected, context)
    }
}
