/*
 * Shows the reclamation reason screen: if a reason is already selected at setup, it validates that
 * reason over the network and, on an ok result, fills the list with a title row and the agendas
 * the server allows. validateReclamation creates the request, attaches a one-shot observer and
 * only then calls load. Agenda taps and back presses are passed on to handler.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reason

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.ListToolbarBinding
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda
import sk.rentano.slovenskaposta.data.payloads.ValidateReclamationPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ReclamationAttributesInfo
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import reasonlist.ReclamationAdapter
import reasonlist.ReasonListener
import viewmodels.ReasonViewModel

/**
 * Fragment which displays screen where user can select what he would like to claim.
 */
class ReasonFragment : BaseFragment<ListToolbarBinding, ReasonViewModel, ReasonView>(),
    ToolbarView.ToolbarListener,
    ReasonListener {

    override val viewModel: ReasonViewModel by viewModels { ReasonViewModel.Factory(this) }
    private val adapter = ReclamationAdapter(this)

    /**
     * Holds the latest validation request; it stays null until a reason is validated, and each
     * validation replaces it.
     */
    private var validationRequest: NetworkBoundResource<NetworkResourceResult<ValidateReclamationResultBody>, ValidateReclamationPayload>? =
        null

    override fun inflateBinding(layoutInflater: LayoutInflater): ListToolbarBinding {
        return ListToolbarBinding.inflate(layoutInflater)
    }

    override fun setupView(binding: ListToolbarBinding, context: Context) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.REASON, this)
        )
        binding.recyclerView.adapter = adapter
        // Validation runs only when a reason is already selected; with none, no list is ever
        // submitted and the screen stays empty.
        handler.getSelectedReason()?.let {
            validateReclamation(it)
        }
    }

    private fun validateReclamation(selectedReason: String) {
        this.validationRequest = viewModel.validate(selectedReason)
        observeValidation()
        this.validationRequest?.load(
            ValidateReclamationPayload(handler.getReclamationAttributes())
        )
    }

    private fun observeValidation() {
        validationRequest?.result?.observeOnce(viewLifecycleOwner) {
            handleValidationResult(it)
        }
    }

    /**
     * Acts only when the request succeeded, carried data and data.ok is true; any other outcome is
     * ignored and leaves the list as it was.
     */
    private fun handleValidationResult(it: NetworkResourceResult<ValidateReclamationResultBody>) {
        if (it.isSuccess) {
            it.data?.let { data ->
                if (data.ok) {
                    handler.showValidationResult(data)
                    data.attributesInfo?.let { populateAgendas(it) }
                }
            }
        }
    }

    /**
     * The title row comes first and is skipped when context is null. Agendas follow in the
     * server's option order, and options with no entry in the local agenda map are dropped. For
     * example, options [A, X] with only A mapped give the rows [title, A].
     */
    private fun populateAgendas(attributesInfo: ReclamationAttributesInfo) {
        val list = arrayListOf<ReclamationAdapter.Row>()
        context?.let {
            val defaultRow = ReclamationAdapter.Row.TitleRow(
                it.getString(R.string.claim_title)
            )
            list.add(defaultRow)
        }
        val agendaMap = ResourceHelper.getReclamationAgencies()

        attributesInfo.agenda?.options?.forEach {
            agendaMap[it]?.let { agenda -> list.add(ReclamationAdapter.Row.AgendaRow(agenda)) }
        }

        adapter.submitList(list)
    }

    override fun onAgendaSelected(agenda: ReclamationAgenda) {
        handler.showAgenda(agenda)
    }

    override fun onBackClick() = onSubmit()

    fun onSubmit() {
        handler.clearReason()
    }
}
