/*
 * Requests a post office ticket for the service the user picks, and returns it to the calling
 * screen. The extras fill the view model with the office id and the allowed service codes. The
 * fragment starts a create request through the TakeTicketView methods, and the create and delete
 * observers registered in onBindingReady handle what comes back. A create that reports
 * ALREADY_EXISTS triggers a delete and then the same create again. A ticket finishes the activity
 * with RESULT_OK, and every other outcome posts REQUEST_FAILED to requestAction for the fragment
 * to show.
 */
package sk.rentano.slovenskaposta.screens.takeTicket.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.ActivityTakeTicketBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.CreateTicketPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteTicketPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateTicketErrors
import sk.rentano.slovenskaposta.data.resultBodies.CreateTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.TicketResultBody
import sk.rentano.slovenskaposta.screens.takeTicket.activity.viewModels.RequestAction
import sk.rentano.slovenskaposta.screens.takeTicket.fragments.takeTicket.TakeTicketView
import app.taketicket.TakeTicketViewModel

class TakeTicketActivity : BaseActivity<TakeTicketActivity.ExtrasLoader, ActivityTakeTicketBinding, AndroidViewModel, ActionCallback>(), TakeTicketView {

	/**
	 * The factory receives this activity. The view model holds the office id, the service codes,
	 * the selection flag and both requests.
	 */
	private val viewModel by viewModels<TakeTicketViewModel> { createViewModelFactory(this) }

	private fun createTicket(
		postOfficeId: String,
		serviceCode: String,
	) {
		viewModel.createTicketRequest.load(
			CreateTicketPayload(
				officeId = postOfficeId,
				service = serviceCode
			)
		)
	}

	private fun observeResults() {
		// Both observers are attached here, once the binding is ready, so results are only handled
		// after that point.
		viewModel.createTicketRequest.result.observe(this) { onCreateTicketResult(this, it) }
		viewModel.deleteTicketRequest.result.observe(this) { onDeleteTicketResult(this, it) }
	}

	override fun getNavHostId(): Int? {
		return R.id.fragment_take_ticket
	}

	override fun getTicketIds(): Array<String> {
		// These are the service codes from the extras, or an empty array when that extra was
		// absent.
		return viewModel.postOfficeServices
	}

	override fun getParameters(): ExtrasLoader {
		return ExtrasLoader()
	}

	override fun onBindingReady(binding: ActivityTakeTicketBinding) {
		observeResults()
	}

	override fun inflateBinding(layoutInflater: LayoutInflater): ActivityTakeTicketBinding {
		return ActivityTakeTicketBinding.inflate(layoutInflater)
	}

	override fun getRequestAction(): MutableLiveData<RequestAction> {
		return viewModel.requestAction
	}

	override fun onBackPressedAction() {
		// Back does nothing while selection is disabled, which is from the fragment's tap until a
		// failure re-enables it.
		if (viewModel.isTicketSelectionEnabled) {
			finish()
		}
	}

	companion object {

		private fun createViewModelFactory(activity: TakeTicketActivity): ViewModelProvider.Factory =
			TakeTicketViewModel.TakeTicketViewModelFactory(activity)

		private fun onCreateTicketResult(activity: TakeTicketActivity, result: NetworkResourceResult<*>?) {
			activity.runOnUiThread {
				handleCreateTicketResult(result, activity)
			}
		}

		/**
		 * Cases are as follows. A null result is ignored. Success with the ALREADY_EXISTS code
		 * starts a delete. Success with any other error, success without data, success without a
		 * ticket, and any non-success all post REQUEST_FAILED. Only success with a ticket finishes
		 * the activity.
		 */
		private fun handleCreateTicketResult(result: NetworkResourceResult<*>?, activity: TakeTicketActivity) {
			if (result == null) {
				return
			}
			when {
				result.isSuccess -> {
					val resultData = result.data as CreateTicketResultBody?

					if (resultData != null) {
						if (resultData.error != null) {
							//if ticket is already taken, delete it first
							if (resultData.error == CreateTicketErrors.ALREADY_EXISTS.code) {
								// The outcome arrives through the deleteTicketRequest observer and
								// is handled by handleDeleteTicketResult.
								activity.viewModel.deleteTicketRequest.load(DeleteTicketPayload())
							} else {
								activity.viewModel.requestAction.postValue(RequestAction.REQUEST_FAILED)
							}
						} else { //everything was successful
							// If a success carries neither an error nor a ticket, a failure is
							// posted.
							val ticket = resultData.ticket
							if (ticket != null) {
								activity.finishWithTicket(ticket)
							} else {
								activity.viewModel.requestAction.postValue(RequestAction.REQUEST_FAILED)
							}
						}
					} else {
						activity.viewModel.requestAction.postValue(RequestAction.REQUEST_FAILED)
					}
				}
				else -> {
					activity.viewModel.requestAction.postValue(RequestAction.REQUEST_FAILED)
				}
			}
		}

		private fun onDeleteTicketResult(activity: TakeTicketActivity, result: NetworkResourceResult<*>?) {
			activity.runOnUiThread {
				handleDeleteTicketResult(result, activity)
			}
		}

		/**
		 * Only a successful delete with no error re-sends the create, and a repeated
		 * ALREADY_EXISTS would start another delete. Anything else, including a null result, posts
		 * REQUEST_FAILED.
		 */
		private fun handleDeleteTicketResult(result: NetworkResourceResult<*>?, activity: TakeTicketActivity) {
			if (result != null && result.isSuccess) {
				val resultData = result.data as DeleteTicketResultBody?

				// create ticket again after successful deletion
				if (resultData != null && resultData.error == null) {
					// payload is the create payload that got ALREADY_EXISTS, so the retry asks
					// for the same office and service.
					activity.viewModel.createTicketRequest.load(
						activity.viewModel.createTicketRequest.payload
					)
					// Returning here skips the failure post below.
					return
				}
			}
			activity.viewModel.requestAction.postValue(RequestAction.REQUEST_FAILED)
		}
	}

	private fun finishWithTicket(ticket: TicketResultBody) {
		val data = Intent()
		// The ticket goes under "TICKET_INTENT_KEY" in the result intent.
		data.putExtra("TICKET_INTENT_KEY", ticket)
		setResult(Activity.RESULT_OK, data)
		finish()
	}

	override fun setLoading(loading: Boolean) {
		// The fragment passes false when a request starts and true after a failure. isValid reads
		// the same flag.
		viewModel.isTicketSelectionEnabled = loading
	}

	override fun createTicketForService(serviceCode: String) {
		// Without an office id from the extras, no request is made.
		viewModel.postOfficeId?.let {
			createTicket(it, serviceCode)
		}
	}

	override fun isValid(): Boolean {
		return viewModel.isTicketSelectionEnabled
	}

	/**
	 * The base class obtains this through getParameters and hands it the extras, which fill the
	 * view model before the fragment reads them.
	 */
	inner class ExtrasLoader: ExtrasCallback {

		override fun onExtrasReceived(extras: Bundle) {
			viewModel.postOfficeId = extras.getString("POST_OFFICE_ID")
			viewModel.postOfficeServices = extras.getStringArray("POST_OFFICE_SERVICES") ?: arrayOf()
		}
	}
}
