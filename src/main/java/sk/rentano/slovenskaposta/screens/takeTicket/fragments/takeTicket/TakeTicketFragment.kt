/*
 * Shows the services the activity allows as a selectable list, and reflects a failed ticket
 * request. All coordination goes through the handler (TakeTicketView): the fragment reads ticket
 * ids from it, toggles its selection flag, starts creation and observes its requestAction
 * LiveData. setupView fills the first list and subscribes. refreshServices replaces that list with
 * a categorised one, and a selection disables further taps until a failure re-enables them.
 */
package sk.rentano.slovenskaposta.screens.takeTicket.fragments.takeTicket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidutil.showSnackbar
import app.base.BaseFragment
import app.ui.binding.ProgressListBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.takeTicket.activity.viewModels.RequestAction
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import app.state.StateViewModel
import taketicket.TakeTicketAdapter
import taketicket.TakeTicketAdapter.TakeTicketRow
import taketicket.TakeTicketHandler

class TakeTicketFragment : BaseFragment<ProgressListBinding, StateViewModel, TakeTicketView>(), TakeTicketHandler{
	/**
	 * The adapter calls back into this fragment as its TakeTicketHandler, through
	 * onServiceSelected and refreshServices.
	 */
	private val adapter = TakeTicketAdapter(this)

	// Set while the value already held at subscription time is still to be delivered.
	private var skipHeldAction = false

	override val viewModel: StateViewModel by viewModels(
		factoryProducer = { createViewModelFactory(this) }
	)

	/**
	 * Only dashboard entries whose service is among the ticket ids get a row. For example, with
	 * ids ["A"] and dashboard entries A and B, the list is a 16 space row, A, and the show-list
	 * row.
	 */
	private fun populateList() {
		val ticketIds = handler.getTicketIds()
		val items = mutableListOf<TakeTicketRow>().apply {
			add(TakeTicketRow.SpaceRow(SpaceSize.SPACE_16))
			PostaApplication.resources?.dashboardStructure?.forEach {
				if (ticketIds.contains(it.service)) {
					add(TakeTicketRow.TicketRow(it))
				}
			}
			add(TakeTicketRow.ShowListRow())
		}
		adapter.replaceItems(items)
	}

	private fun observeRequestAction() {
		// Removing existing observers first keeps a rebuilt view from stacking duplicate
		// observers.
		handler.getRequestAction().removeObservers(viewLifecycleOwner)
		// LiveData hands its current value to a new observer immediately. This flag drops that
		// first delivery so an earlier REQUEST_FAILED does not show the snackbar again.
		skipHeldAction = handler.getRequestAction().value != null
		handler.getRequestAction().observe(viewLifecycleOwner, ::onRequestAction)
	}

	private fun showRequestFailed() {
		// This re-enables selection and hides the bar, so the user can pick again.
		handler.setLoading(true)
		binding?.loadingBar?.visibility = View.GONE
		binding?.root?.showSnackbar(
			messageResId = R.string.dialog_error_system_message,
			context = context
		)
	}

	override fun inflateBinding(layoutInflater: LayoutInflater): ProgressListBinding {
		return ProgressListBinding.inflate(layoutInflater)
	}

	override fun setupView(binding: ProgressListBinding, context: Context) {
		binding.itemList.adapter = adapter
		populateList()
		observeRequestAction()
		binding.iconImage.setOnClickListener(::onConfirmClick)
	}

	override fun onServiceSelected(serviceCode: String) {
		// Taps are ignored while a request started here is pending.
		if (handler.isValid()) {
			handler.setLoading(false)
			binding?.loadingBar?.visibility = View.VISIBLE
			handler.createTicketForService(serviceCode)
		}
	}

	/**
	 * A category is shown only if it contains at least one allowed service. It gets a header, then
	 * its allowed services in category order, then space, delimiter and space rows. For example, a
	 * category [A, B] with only B allowed yields a header, B, and three separator rows. Missing
	 * texts become empty strings, and the note may be null.
	 */
	override fun refreshServices() {
		if (handler.isValid()) {
			val list = mutableListOf<TakeTicketRow>()
			val serviceIds = handler.getTicketIds()
			list.add(TakeTicketRow.SpaceRow(SpaceSize.SPACE_8))
			PostaApplication.resources?.vsServiceCategoriesStructure?.forEach { (id, services) ->
				if (serviceIds.any { services.contains(it) }) {
					//category
					list.add(TakeTicketRow.ServiceCategoryRow(PostaApplication.resources?.vsServiceCategories?.get(id)?.currentText ?: ""))
					services.forEach {
						//service
						if (serviceIds.contains(it)) {
							list.add(
								TakeTicketRow.ServiceNameRow(
									name = PostaApplication.resources?.vsServices?.get(it)?.currentText ?: "",
									serviceCode = it,
									note = PostaApplication.resources?.vsServicesNote?.get(it)?.currentText
								)
							)
						}
					}
					list.add(TakeTicketRow.SpaceRow(SpaceSize.SPACE_8))
					list.add(TakeTicketRow.TakeTicketDelimiterRow())
					list.add(TakeTicketRow.SpaceRow(SpaceSize.SPACE_8))
				}
			}
			adapter.replaceItems(list)
		}
	}

	private fun onRequestAction(requestAction: RequestAction?) {
		// Only REQUEST_FAILED has an effect, and other actions are ignored.
		if (skipHeldAction) {
			skipHeldAction = false
			return
		}
		if (requestAction == RequestAction.REQUEST_FAILED) {
			showRequestFailed()
		}
	}

	private fun onConfirmClick(view: View) {
		// The confirm icon follows the same rule as back.
		handler.onBackPressedAction()
	}

	companion object {

		private fun createViewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
			StateViewModel.StateViewModelFactory(fragment)
	}

}
