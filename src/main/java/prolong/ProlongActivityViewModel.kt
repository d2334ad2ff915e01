/*
 * Keeps the prolong screen's state in a SavedStateHandle so it is restored along with the handle.
 * That state covers a read-only flag, an editable street, zip and city, read-only copies of
 * address, contact, price and prolong-until values, and a refresh-data LiveData. Each property
 * reads and writes its own string key, so nothing is cached in the view model itself. The nested
 * factory gives each new instance the handle it receives. Only the result launcher lives outside
 * the handle.
 */
package prolong

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData

class ProlongActivityViewModel(
    private val savedState: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * It is not stored in the handle, so a newly created instance starts with null here until it
     * is set again.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Null until it is first set, because the getter does not fall back to false.
     */
    var isReadOnlyMode: Boolean?
        get() = savedState.get<Boolean>("IS_READ_ONLY_MODE__BUNDLE_KEY")
        set(value) = savedState.set("IS_READ_ONLY_MODE__BUNDLE_KEY", value)

    var shipmentId: String?
        get() = savedState.get<String>("SHIPMENT_ID__BUNDLE_KEY")
        set(value) = savedState.set("SHIPMENT_ID__BUNDLE_KEY", value)

    var street: String?
        get() = savedState.get<String>("STREET__BUNDLE_KEY")
        set(value) = savedState.set("STREET__BUNDLE_KEY", value)

    /**
     * Each _NEM key is separate from its plain counterpart, so the read-only street, zip and city
     * never overwrite the editable ones.
     */
    var readOnlyStreet: String?
        get() = savedState.get<String>("STREET_NEM__BUNDLE_KEY")
        set(value) = savedState.set("STREET_NEM__BUNDLE_KEY", value)

    var zip: String?
        get() = savedState.get<String>("ZIP__BUNDLE_KEY")
        set(value) = savedState.set("ZIP__BUNDLE_KEY", value)

    var readOnlyZip: String?
        get() = savedState.get<String>("ZIP_NEM__BUNDLE_KEY")
        set(value) = savedState.set("ZIP_NEM__BUNDLE_KEY", value)

    var city: String?
        get() = savedState.get<String>("CITY__BUNDLE_KEY")
        set(value) = savedState.set("CITY__BUNDLE_KEY", value)

    var readOnlyCity: String?
        get() = savedState.get<String>("CITY_NEM__BUNDLE_KEY")
        set(value) = savedState.set("CITY_NEM__BUNDLE_KEY", value)

    var readOnlyMail: String?
        get() = savedState.get<String>("MAIL_NEM__BUNDLE_KEY")
        set(value) = savedState.set("MAIL_NEM__BUNDLE_KEY", value)

    var readOnlyName: String?
        get() = savedState.get<String>("NAME_NEM__BUNDLE_KEY")
        set(value) = savedState.set("NAME_NEM__BUNDLE_KEY", value)

    var readOnlyOrganization: String?
        get() = savedState.get<String>("ORGANIZATION_NEM__BUNDLE_KEY")
        set(value) = savedState.set("ORGANIZATION_NEM__BUNDLE_KEY", value)

    var readOnlyPhone: String?
        get() = savedState.get<String>("PHONE_NEM__BUNDLE_KEY")
        set(value) = savedState.set("PHONE_NEM__BUNDLE_KEY", value)

    var readOnlyPrice: String?
        get() = savedState.get<String>("PRICE_NEM__BUNDLE_KEY")
        set(value) = savedState.set("PRICE_NEM__BUNDLE_KEY", value)

    var readOnlyProlongUntil: String?
        get() = savedState.get<String>("PROLONG_UNTIL_NEM__BUNDLE_KEY")
        set(value) = savedState.set("PROLONG_UNTIL_NEM__BUNDLE_KEY", value)


    /**
     * getLiveData gives the LiveData bound to this key, so values set on it are stored in the
     * handle and come back with it.
     */
    val refreshDataLiveData: MutableLiveData<RefreshData>
        get() = savedState.getLiveData<RefreshData>("REFRESH_DATA__BUNDLE_KEY")


    /**
     * The owner's saved state registry supplies the handle that each created view model receives.
     */
    class ProlongActivityViewModelFactory(
        owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        // The key argument goes unused; handle is the SavedStateHandle the base factory prepared
        // for this owner and key.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The cast is unchecked: this factory returns a ProlongActivityViewModel whatever
            // modelClass is requested.
            return ProlongActivityViewModel(handle) as T
        }
    }
}
