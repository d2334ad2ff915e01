/*
 * Shows the three customs procedure steps with a continue button. Continue fetches the procedure
 * for the handler's procedureNumber; a successful, ok answer with a storage id then creates the
 * procedure with that id. A successful, ok create stores the result in the handler and opens the
 * rules. An ok false answer or a missing storage id asks the handler to refresh the steps, while
 * failed requests and empty bodies change nothing. Both requests are kept in fields so their
 * LiveData results can be observed on the view's lifecycle.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSteps

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.ui.binding.RecyclerToolbarBinding3
import customsprocedure.CustomsProcedureViewModel
import customsprocedure.rows.CustomsProcedureAdapter
import customsprocedure.rows.CustomsProcedureHandler
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.CreateCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureStepView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView

/**
 * Customs procedure steps screen
 */
class CustomsProcedureStepsFragment  : BaseFragment<RecyclerToolbarBinding3, CustomsProcedureViewModel, CustomsProcedureStepsView>(),
    ToolbarView.ToolbarListener, CustomsProcedureHandler {

    /**
     * viewModels calls createViewModelFactory lazily, on first access to viewModel.
     */
    override val viewModel: CustomsProcedureViewModel by viewModels(factoryProducer = ::createViewModelFactory)

    /**
     * Latest get request; replaced on each continue tap.
     */
    private var getRequest: NetworkBoundResource<NetworkResourceResult<GetCustomsProcedureResultBody>, GetCustomsProcedurePayload>? =
        null
    /**
     * Latest create request; replaced each time a get answer carries a storage id.
     */
    private var createRequest: NetworkBoundResource<NetworkResourceResult<CreateCustomsProcedureResultBody>, CreateCustomsProcedurePayload>? =
        null

    private val adapter = CustomsProcedureAdapter(this)

    override fun setupView(binding: RecyclerToolbarBinding3, context: Context) {
        // setup toolbar
        val configuration = ToolbarView.ToolbarConfiguration(
            type = ToolbarView.ToolbarType.CUSTOMS_PROCEDURE, listener = this
        )
        binding.toolbar.setConfiguration(configuration = configuration)
        // initialize recyclerView
        binding.recyclerView.adapter = adapter
        // populate recyclerView
        populateSteps()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerToolbarBinding3 =
        RecyclerToolbarBinding3.inflate(layoutInflater)

    override fun onButtonClicked(buttonType: ButtonView.ButtonType) {
        when (buttonType) {
            ButtonView.ButtonType.CONTINUE_SP_BLUE -> {
                // fetch procedure
                getRequest?.result?.removeObservers(viewLifecycleOwner)
                // The procedure is looked up by the handler's procedureNumber, passed as
                // shipmentId, with an empty GetCustomsProcedurePayload.
                getRequest = viewModel.getProcedure(shipmentId = handler.procedureNumber)
                getRequest?.load(payload = GetCustomsProcedurePayload())
                // observeGetResult reads getRequest, so it must run after the new request is
                // assigned.
                observeGetResult()
            }
            else -> Unit
        }
    }

    override fun onBackClick() {
        handler.goToNextStep()
    }

    /**
     * The list never changes: title, steps one to three, spacing, the continue button and bottom
     * spacing, seven rows in all.
     */
    private fun populateSteps() {
        // create list of items
        val list = ArrayList<CustomsProcedureAdapter.CustomsProcedureRow>().apply {
            // add title
            add(CustomsProcedureAdapter.CustomsProcedureRow.TitleRow(textResId = R.string.customs_procedure_steps_title))
            // add step1 row
            add(
                CustomsProcedureAdapter.CustomsProcedureRow.StepRow(
                    step = CustomsProcedureStepView.CustomsProcedureStepType.STEP_1
                )
            )
            // add step2 row
            add(
                CustomsProcedureAdapter.CustomsProcedureRow.StepRow(
                    step = CustomsProcedureStepView.CustomsProcedureStepType.STEP_2
                )
            )
            // add step3 row
            add(
                CustomsProcedureAdapter.CustomsProcedureRow.StepRow(
                    step = CustomsProcedureStepView.CustomsProcedureStepType.STEP_3
                )
            )
            // add space
            add(CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow(spaceSize = SpaceSize.SPACE_32))
            // add button
            add(CustomsProcedureAdapter.CustomsProcedureRow.ButtonRow(type = ButtonView.ButtonType.CONTINUE_SP_BLUE))
            // add space bottom
            add(CustomsProcedureAdapter.CustomsProcedureRow.SpaceRow(spaceSize = SpaceSize.SPACE_16))
        }

        adapter.replaceItems(newItems = list)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        CustomsProcedureViewModel.CustomsProcedureViewModelFactory(owner = this)

    private fun observeGetResult() {
        getRequest?.result?.removeObservers(viewLifecycleOwner)
        getRequest?.result?.observe(viewLifecycleOwner) { result -> handleGetResult(result) }
    }

    private fun handleGetResult(result: NetworkResourceResult<GetCustomsProcedureResultBody>) {
        // Only a successful result with a body acts; a failure or a null body leaves the screen as
        // it is. Example: ok true with storageId null refreshes the steps instead of creating.
        if (result.isSuccess) {
            result.data?.let { body ->
                // get storage id
                val storageId = body.properties.storageId
                // create procedure if a storage id is present, otherwise refresh steps
                if (body.ok && storageId != null)
                    submitCreateRequest(storageId = storageId)
                else
                    handler.refreshSteps()
            }
        }
    }

    // region Create request

    private fun submitCreateRequest(storageId: String) {
        // The create request reuses the handler's procedureNumber as shipmentId and sends the
        // storage id from the get answer.
        createRequest = viewModel.createProcedure(shipmentId = handler.procedureNumber)
        createRequest?.load(payload = CreateCustomsProcedurePayload(storageId = storageId))
        observeCreateResult()
    }

    private fun observeCreateResult() {
        // Removing observers first keeps a single observer on this result if observeCreateResult
        // is called again for it.
        createRequest?.result?.removeObservers(viewLifecycleOwner)
        createRequest?.result?.observe(viewLifecycleOwner) { result -> handleCreateResult(result) }
    }

    private fun handleCreateResult(result: NetworkResourceResult<CreateCustomsProcedureResultBody>) {
        // As with the get answer, failures and null bodies do nothing.
        if (result.isSuccess) {
            result.data?.let { body ->
                // store procedure and show rules if success, otherwise refresh steps
                if (body.ok) {
                    // The create answer's requestId is passed as the procedure number, together
                    // with its properties and rules, before the rules screen is opened.
                    handler.onProcedureLoaded(
                        body.requestId,
                        body.properties,
                        body.rules
                    )
                    handler.showRules()
                } else
                    handler.refreshSteps()
            }
        }
    }

    // endregion
}
