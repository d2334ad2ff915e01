/*
 * Keeps form fields as typed getters and setters over a SavedStateHandle, so their values survive
 * process recreation. The nested factory builds the model around that handle, seeded from its
 * bundle. Most fields have two separate keys, a plain one and a NEM one, and nothing copies
 * between them. RefreshData is reached as LiveData on the same handle.
 */
package resend

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import androidx.activity.result.ActivityResultLauncher
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData

/**
 * Its Application comes from PostaApplication.instance at construction, not from the factory.
 */
class ResendActivityViewModel(
    private val state: SavedStateHandle,
) : AndroidViewModel(PostaApplication.instance) {
    /**
     * Not part of the saved state, so a newly created instance starts with null until the owner
     * assigns it again.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Returns null when the key was never set or was set to null; it does not fall back to
     * CITY_NEM__BUNDLE_KEY.
     */
    fun getCity(): String? {
        return state["CITY__BUNDLE_KEY"]
    }

    fun getReadOnlyCity(): String? {
        return state["CITY_NEM__BUNDLE_KEY"]
    }

    fun getMail(): String? {
        return state["MAIL__BUNDLE_KEY"]
    }

    fun getReadOnlyMail(): String? {
        return state["MAIL_NEM__BUNDLE_KEY"]
    }

    fun getName(): String? {
        return state["NAME__BUNDLE_KEY"]
    }

    fun getReadOnlyName(): String? {
        return state["NAME_NEM__BUNDLE_KEY"]
    }

    fun getOrganization(): String? {
        return state["ORGANIZATION__BUNDLE_KEY"]
    }

    fun getReadOnlyOrganization(): String? {
        return state["ORGANIZATION_NEM__BUNDLE_KEY"]
    }

    fun getPhone(): String? {
        return state["PHONE__BUNDLE_KEY"]
    }

    fun getReadOnlyPhone(): String? {
        return state["PHONE_NEM__BUNDLE_KEY"]
    }

    fun getPostOfficeId(): String? {
        return state["POST_OFFICE_ID__BUNDLE_KEY"]
    }

    fun getReadOnlyPrice(): String? {
        return state["PRICE_NEM__BUNDLE_KEY"]
    }

    /**
     * The LiveData is backed by the same key, so setting its value updates the saved state; it
     * holds no value until something is stored under the key.
     */
    fun getRefreshData(): MutableLiveData<RefreshData> {
        return state.getLiveData("REFRESH_DATA__BUNDLE_KEY")
    }

    fun getShipmentId(): String? {
        return state["SHIPMENT_ID__BUNDLE_KEY"]
    }

    fun getStreet(): String? {
        return state["STREET__BUNDLE_KEY"]
    }

    fun getReadOnlyStreet(): String? {
        return state["STREET_NEM__BUNDLE_KEY"]
    }

    fun getZip(): String? {
        return state["ZIP__BUNDLE_KEY"]
    }

    fun getReadOnlyZip(): String? {
        return state["ZIP_NEM__BUNDLE_KEY"]
    }

    /**
     * Null, not false, when the flag was never stored.
     */
    fun getIsReadOnlyMode(): Boolean? {
        return state["IS_READ_ONLY_MODE__BUNDLE_KEY"]
    }

    /**
     * Storing null keeps the key present with a null value, and the getter then returns null just
     * as if it were unset.
     */
    fun setCity(value: String?) {
        state["CITY__BUNDLE_KEY"] = value
    }

    fun setReadOnlyCity(value: String?) {
        state["CITY_NEM__BUNDLE_KEY"] = value
    }

    fun setMail(value: String?) {
        state["MAIL__BUNDLE_KEY"] = value
    }

    fun setReadOnlyMail(value: String?) {
        state["MAIL_NEM__BUNDLE_KEY"] = value
    }

    fun setName(value: String?) {
        state["NAME__BUNDLE_KEY"] = value
    }

    fun setReadOnlyName(value: String?) {
        state["NAME_NEM__BUNDLE_KEY"] = value
    }

    fun setOrganization(value: String?) {
        state["ORGANIZATION__BUNDLE_KEY"] = value
    }

    fun setReadOnlyOrganization(value: String?) {
        state["ORGANIZATION_NEM__BUNDLE_KEY"] = value
    }

    fun setPhone(value: String?) {
        state["PHONE__BUNDLE_KEY"] = value
    }

    fun setReadOnlyPhone(value: String?) {
        state["PHONE_NEM__BUNDLE_KEY"] = value
    }

    fun setPostOfficeId(value: String?) {
        state["POST_OFFICE_ID__BUNDLE_KEY"] = value
    }

    fun setReadOnlyPrice(value: String?) {
        state["PRICE_NEM__BUNDLE_KEY"] = value
    }

    fun setIsReadOnlyMode(value: Boolean?) {
        state["IS_READ_ONLY_MODE__BUNDLE_KEY"] = value
    }

    fun setShipmentId(value: String?) {
        state["SHIPMENT_ID__BUNDLE_KEY"] = value
    }

    fun setStreet(value: String?) {
        state["STREET__BUNDLE_KEY"] = value
    }

    fun setReadOnlyStreet(value: String?) {
        state["STREET_NEM__BUNDLE_KEY"] = value
    }

    fun setZip(value: String?) {
        state["ZIP__BUNDLE_KEY"] = value
    }

    fun setReadOnlyZip(value: String?) {
        state["ZIP_NEM__BUNDLE_KEY"] = value
    }

    /**
     * Bundle values act as initial state only when no saved state exists: a bundle with
     * CITY__BUNDLE_KEY set makes getCity return it on first creation, while after recreation the
     * saved value wins.
     */
    @Suppress("UNCHECKED_CAST")
    class ResendActivityViewModelFactory(
        owner: SavedStateRegistryOwner,
        bundle: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // key and modelClass are not checked, so this factory must only be asked for
            // ResendActivityViewModel; any other type fails with ClassCastException where the
            // result is used.
            return ResendActivityViewModel(handle) as T
        }
    }
}
