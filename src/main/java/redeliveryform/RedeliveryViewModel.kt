/*
 * Every property reads and writes its SavedStateHandle key on each access and holds no copy of its
 * own. A value set by the activity therefore survives process death and is seen by any reader of
 * the same handle. The nested factory ties each view model to its owner's handle and always builds
 * this type. resultLauncher is the only state outside the handle.
 */
package redeliveryform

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

/**
 * The redelivery screen's state: the shipment, the kind of change, the picked address and the
 * read-only values of a change already requested, all kept in the SavedStateHandle.
 */
class RedeliveryViewModel(
    private val savedState: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Not kept in saved state; the activity registers it again when recreated.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Null until a caller sets it. Every property here returns null for a key never written, so
     * readers must supply their own default.
     */
    var shipmentId: String?
        get() = savedState.get<String>("SHIPMENT_ID__BUNDLE_KEY")
        set(value) = savedState.set("SHIPMENT_ID__BUNDLE_KEY", value)

    /**
     * Nullable Boolean, so callers must tell null (never set) apart from false.
     */
    var isReadOnlyMode: Boolean?
        get() = savedState.get<Boolean>("IS_READ_ONLY_MODE__BUNDLE_KEY")
        set(value) = savedState.set("IS_READ_ONLY_MODE__BUNDLE_KEY", value)

    /**
     * isChangeDayAction and isChangeTimeAction use separate keys. Nothing here stops both from
     * being true at once, so callers decide which one wins.
     */
    var isChangeDayAction: Boolean?
        get() = savedState.get<Boolean>("IS_CHANGE_DAY_ACTION__BUNDLE_KEY")
        set(value) = savedState.set("IS_CHANGE_DAY_ACTION__BUNDLE_KEY", value)

    var isChangeTimeAction: Boolean?
        get() = savedState.get<Boolean>("IS_CHANGE_TIME_ACTION__BUNDLE_KEY")
        set(value) = savedState.set("IS_CHANGE_TIME_ACTION__BUNDLE_KEY", value)

    /**
     * The editable address keys differ from the readOnly keys below only by their suffix. Copying
     * one key string over another would silently mix the two sets, and no error would be raised.
     */
    var street: String?
        get() = savedState.get<String>("STREET__BUNDLE_KEY")
        set(value) = savedState.set("STREET__BUNDLE_KEY", value)

    var city: String?
        get() = savedState.get<String>("CITY__BUNDLE_KEY")
        set(value) = savedState.set("CITY__BUNDLE_KEY", value)

    var zip: String?
        get() = savedState.get<String>("ZIP__BUNDLE_KEY")
        set(value) = savedState.set("ZIP__BUNDLE_KEY", value)

    /**
     * Every read-only value is stored as a String, including the price, delivery time and slot, so
     * any parsing or formatting happens in the caller.
     */
    var readOnlyName: String?
        get() = savedState.get<String>("NAME_NEM__BUNDLE_KEY")
        set(value) = savedState.set("NAME_NEM__BUNDLE_KEY", value)

    var readOnlyOrganization: String?
        get() = savedState.get<String>("ORGANIZATION_NEM__BUNDLE_KEY")
        set(value) = savedState.set("ORGANIZATION_NEM__BUNDLE_KEY", value)

    var readOnlyStreet: String?
        get() = savedState.get<String>("STREET_NEM__BUNDLE_KEY")
        set(value) = savedState.set("STREET_NEM__BUNDLE_KEY", value)

    var readOnlyCity: String?
        get() = savedState.get<String>("CITY_NEM__BUNDLE_KEY")
        set(value) = savedState.set("CITY_NEM__BUNDLE_KEY", value)

    var readOnlyZip: String?
        get() = savedState.get<String>("ZIP_NEM__BUNDLE_KEY")
        set(value) = savedState.set("ZIP_NEM__BUNDLE_KEY", value)

    var readOnlyMail: String?
        get() = savedState.get<String>("MAIL_NEM__BUNDLE_KEY")
        set(value) = savedState.set("MAIL_NEM__BUNDLE_KEY", value)

    var readOnlyPhone: String?
        get() = savedState.get<String>("PHONE_NEM__BUNDLE_KEY")
        set(value) = savedState.set("PHONE_NEM__BUNDLE_KEY", value)

    var readOnlyDeliveryAt: String?
        get() = savedState.get<String>("DELIVERY_AT_NEM__BUNDLE_KEY")
        set(value) = savedState.set("DELIVERY_AT_NEM__BUNDLE_KEY", value)

    var readOnlyDeliverySlot: String?
        get() = savedState.get<String>("DELIVERY_SLOT_NEM__BUNDLE_KEY")
        set(value) = savedState.set("DELIVERY_SLOT_NEM__BUNDLE_KEY", value)

    var readOnlyPrice: String?
        get() = savedState.get<String>("PRICE_NEM__BUNDLE_KEY")
        set(value) = savedState.set("PRICE_NEM__BUNDLE_KEY", value)

    /**
     * getLiveData returns the handle's LiveData for this key on each call. Values posted or set on
     * it are written into saved state, so RefreshData must be a type the handle can store.
     */
    val refreshData: MutableLiveData<RefreshData>
        get() = savedState.getLiveData("REFRESH_DATA__BUNDLE_KEY")

    /**
     * When defaultArgs is given, it seeds the handle. A bundle holding these key strings is then
     * readable through the properties above without any setter call.
     */
    class RedeliveryViewModelFactory(
        owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // modelClass is not checked. Requesting any other class through this factory fails
            // with a ClassCastException at the caller.
            return RedeliveryViewModel(handle) as T
        }
    }
}
