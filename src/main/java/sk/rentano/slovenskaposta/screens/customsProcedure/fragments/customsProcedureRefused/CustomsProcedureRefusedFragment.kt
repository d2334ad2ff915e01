/*
 * Asks the user to confirm refusing representation for a customs procedure identified by
 * shipmentId and requestId from the navigation arguments. Rows are rebuilt from the view model's
 * consents whenever they change. The refuse button requires every consent to be selected before it
 * starts a submit request with action EckStatus.DC and observes the result. The submitting flag
 * blocks a second request until a result arrives. A successful result whose body is ok shows the
 * refused dialog; other outcomes show a request error dialog.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRefused

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.customs.CustomsProcedureViewModel
import app.ui.binding.RecyclerScreenBinding
import customsprocedure.rows.CustomsProcedureAdapter
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.ButtonRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.ConsentRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.TextRow
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.TitleRow
import customsprocedure.rows.CustomsProcedureHandler
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedureData
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.EckStatus
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarConfiguration
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarType

class CustomsProcedureRefusedFragment :
    BaseFragment<RecyclerScreenBinding, CustomsProcedureViewModel, CustomsProcedureRefusedView>(),
    ToolbarView.ToolbarListener,
    CustomsProcedureHandler {
    /**
     * The factory reads args when viewModel is first accessed, so the fragment's arguments must
     * already be set by then.
     */
    override val viewModel: CustomsProcedureViewModel by viewModels {
        CustomsProcedureViewModel.CustomsProcedureViewModelFactory(this,
            shipmentId = args.shipmentId, requestId = args.requestId)
    }

    private val args: CustomsProcedureRefusedFragmentArgs by navArgs()

    private val adapter = CustomsProcedureAdapter(this)
    /**
     * Holds the latest submit request so that its result observer can be removed before a new
     * request replaces it.
     */
    private var request: NetworkBoundResource<NetworkResourceResult<SubmitCustomsProcedureResultBody>, SubmitCustomsProcedurePayload>? = null
    /**
     * True from the start of a request until its result observer runs. It is also reset whenever
     * the view is set up again.
     */
    private var submitting = false


    private fun observeConsents() {
        viewModel.consents.observe(viewLifecycleOwner) { consents ->
            val items = ArrayList<CustomsProcedureRow>().apply {
                add(TitleRow(R.string.RefuseRepresentationTitle))
                add(TextRow(R.string.RefuseRepresentationMessage))
                add(SpaceRow(SpaceSize.SPACE_16))
                add(ConsentRow(consents))
                add(SpaceRow(SpaceSize.SPACE_32))
                add(ButtonRow(ButtonType.REFUSE_REPRESENTATION))
                add(SpaceRow(SpaceSize.SPACE_16))
            }
            adapter.replaceItems(items)
        }
    }

    private fun observeSubmitResult() {
        // Clearing first means the current result never gets two observers from this fragment.
        this.request?.result?.removeObservers(viewLifecycleOwner)
        this.request?.result?.observe(viewLifecycleOwner) { result ->
            submitting = false
            when {
                result.isSuccess -> {
                    // A success with null data shows no dialog, although submitting has already
                    // been reset.
                    result.data?.let { body ->
                        if (body.ok) {
                            handler.showRefusedDialog(InfoDialogType.REFUSED_REPRESENTATION)
                        } else {
                            handler.showRefusedDialog(InfoDialogType.REQUEST_SENT_ERROR)
                        }
                    }
                }

                else -> handler.showRefusedDialog(InfoDialogType.REQUEST_SENT_ERROR)
            }
        }
    }


    override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerScreenBinding {
        return RecyclerScreenBinding.inflate(layoutInflater)
    }

    override fun setupView(binding: RecyclerScreenBinding, context: Context) {
        binding.toolbar.setConfiguration(ToolbarConfiguration(
            type = ToolbarType.CUSTOMS_PROCEDURE, listener = this))
        binding.recyclerView.adapter = adapter

        observeConsents()
        // Reset for each new view, so a request still pending from an earlier view no longer
        // blocks a new one.
        submitting = false
    }

    override fun onBackClick() {
        handler.goBack()
    }

    override fun onButtonClicked(type: ButtonType) {
        when (type) {
            ButtonType.REFUSE_REPRESENTATION -> {
                viewModel.consents.value?.let {
                    // Example: consents [selected, unselected] show the ALL_CONSENTS dialog. An
                    // empty list passes and submits. A null consents value skips the whole branch.
                    if (it.isNotEmpty() && it.any { consent -> !consent.selected }) {
                        handler.showRefusedDialog(InfoDialogType.ALL_CONSENTS)
                        return
                    }

                    // The consent check comes before this guard, so its dialog can still appear
                    // while a request is pending.
                    if (submitting) return
                    submitting = true
                    request?.result?.removeObservers(viewLifecycleOwner)
                    // Each press past the guards creates a fresh request from the view model
                    // instead of reloading the previous one.
                    request = viewModel.submitCustomsProcedure()
                    request?.load(SubmitCustomsProcedurePayload(
                        data = SubmitCustomsProcedureData(action = EckStatus.DC.status)))
                    // Observing after load still works, because LiveData delivers a value set
                    // before observe once the owner is active.
                    observeSubmitResult()
                }
            }
            else -> {}
        }
    }
}
