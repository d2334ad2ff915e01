/*
 * Keeps the customs procedure screen's state in a SavedStateHandle: one consent checkbox and the
 * shipment and request ids, and builds the submit call for them. The ids come from the factory at
 * construction, but the getters read the handle first under the companion's keys, so a stored
 * value overrides them. loadCustomsProcedure passes the ids resolved at call time to
 * CustomsProcedureApi.submitCustomsProcedure.
 */
package app.customs2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.CustomsProcedureApi
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.consent.ConsentView

/**
 * savedShipmentId and savedRequestId are only fallbacks, used while the handle holds no value
 * under the matching key.
 */
class CustomsProcedureViewModel(
	private val state: SavedStateHandle,
	private val savedShipmentId: String,
	private val savedRequestId: String
) : AndroidViewModel(PostaApplication.instance) {

	/**
	 * Each read calls getLiveData, which gives back the handle's LiveData for the key; the
	 * one-item default, an unchecked consent with no error, is used only while the key holds
	 * nothing.
	 */
	val consents: MutableLiveData<List<ConsentView.Consent>> get() {
		return state.getLiveData(
			CONSENTS_BUNDLE_KEY,
			listOf(
				ConsentView.Consent(
					ConsentView.ConsentType.CONSENT_SHIPMENT_REJECTED_1, false,
					ErrorField(null)
				)
			)
		)
	}

	/**
	 * Same order as getShipmentId: the handle's value first, then the constructor's.
	 */
	fun getRequestId(): String =
		state.get<String>(REQUEST_ID_BUNDLE_KEY) ?: savedRequestId

	fun getShipmentId(): String =
		state.get<String>(SHIPMENT_ID_BUNDLE_KEY) ?: savedShipmentId

	/**
	 * Both ids are read at this moment, so the resource is built for whatever the handle holds
	 * now.
	 */
	fun loadCustomsProcedure(): NetworkBoundResource<NetworkResourceResult<SubmitCustomsProcedureResultBody>, SubmitCustomsProcedurePayload> =
		CustomsProcedureApi.submitCustomsProcedure(getShipmentId(), getRequestId())

	/**
	 * defaultArgs seeds the handle the library creates for owner; shipmentId and requestId are
	 * passed through to each view model made.
	 */
	class CustomsProcedureViewModelFactory(
		owner: SavedStateRegistryOwner,
		defaultArgs: Bundle? = null,
		private val shipmentId: String,
		private val requestId: String
	) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

		override fun <T : ViewModel> create(
			key: String,
			modelClass: Class<T>,
			handle: SavedStateHandle
		): T {
			// Named arguments map the factory's ids onto the fallback fields; the cast to T is
			// unchecked and ignores modelClass.
			return CustomsProcedureViewModel(
				state = handle,
				savedShipmentId = shipmentId,
				savedRequestId = requestId
			) as T
		}
	}

	/**
	 * The key strings are the same as those used in app.customs.CustomsProcedureViewModel.
	 */
	companion object {
		private const val CONSENTS_BUNDLE_KEY = "CONSENTS__BUNDLE_KEY"
		private const val REQUEST_ID_BUNDLE_KEY = "REQUEST_ID__BUNDLE_KEY"
		private const val SHIPMENT_ID_BUNDLE_KEY = "SHIPMENT_ID__BUNDLE_KEY"
	}
}
