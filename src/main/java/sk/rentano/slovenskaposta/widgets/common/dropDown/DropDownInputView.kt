/*
 * Combines a labelled text field with a suggestion list below it, and is driven entirely by a
 * configuration object. Assigning a configuration attaches the list adapter, configures the inner
 * field and starts observing the configuration's LiveData of items, which updateItems turns into
 * adapter rows. Typing, clearing and row taps are passed on to the configuration's listener along
 * with its field. Losing focus posts an empty list, which hides the suggestions through the same
 * observer. Until a configuration is set, each handler does nothing.
 */
package sk.rentano.slovenskaposta.widgets.common.dropDown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidutil.hideKeyboard
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.binding.DropDownInputViewBinding
import dropdown.DropDownAdapter
import dropdown.DropDownRowHandler
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody
import sk.rentano.slovenskaposta.helpers.disallowParentInterceptOnMove
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView

class DropDownInputView : LinearLayout, LabelInputView.LabelInputListener, DropDownRowHandler {

    var configuration: DropDownInputConfiguration? = null
        set(value) {
            // Assigning null stores null but leaves the earlier field setup and item observer in
            // place; only a non-null value triggers setup.
            field = value
            field?.let { setupView(it) }
        }

    /**
     * The rename avoids a JVM signature clash with the property's generated setter, which has the
     * same name and parameter type.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: DropDownInputConfiguration?) {
        this.configuration = configuration
    }

    /**
     * Inflating with attachToParent true makes the layout's views children of this LinearLayout at
     * construction time.
     */
    private val binding
            = DropDownInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = DropDownAdapter(this)

    private fun updateItems(it: List<DropDownItem>) {
        // Visibility follows the size of the incoming list, before entries are dropped. For
        // example, three items where one ADDRESS entry has a null address leave the list visible
        // with two rows submitted.
        binding.dropDownAdapterRV.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        val items = arrayListOf<DropDownAdapter.Item>()
        it.forEach {
            when (it.type) {
                DropDownItemType.CONTACT -> {
                         it.contact?.let { item ->
                            items.add(DropDownAdapter.Item.ContactItem(item))
                         }
                }
                // Both post types map to the same row kind, so the adapter cannot tell them apart.
                DropDownItemType.EPH_CITY, DropDownItemType.EPH_ZIP -> {
                    it.ephPost?.let { item ->
                        items.add(DropDownAdapter.Item.EphPostItem(item))
                    }
                }
                DropDownItemType.ADDRESS -> {
                    it.address?.let { item ->
                        items.add(DropDownAdapter.Item.AddressItem(item))
                    }
                }
            }
        }
        adapter.submit(items)
    }

    private fun setupView(configuration: DropDownInputConfiguration) {
        with(binding) {
            with(dropDownAdapterRV) {
                adapter = this@DropDownInputView.adapter
                disallowParentInterceptOnMove()
            }
            labelInputLIV.configuration = LabelInputView.LabelInputConfiguration(
                listener = this@DropDownInputView,
                labelInputField = configuration.labelInputField,
                value = configuration.value,
                error = configuration.error
            )
            // Drop observers from a previous configuration before observing again
            configuration.items.removeObservers(configuration.lifecycleOwner)
            // LiveData delivers its current value once the owner is active, so existing items
            // appear without waiting for a new post.
            configuration.items.observe(configuration.lifecycleOwner, ::updateItems)
        }
    }

    override fun onValueChanged(labelInputField: LabelInputField, value: String?) {
        // Only text typed while the field has focus is forwarded
        if (binding.labelInputLIV.hasFocus()) {
            configuration?.let {
                // The comparison is against the value the configuration was built with, not the
                // last keystroke, so typing back to that original text is not forwarded.
                if (value != it.value) {
                    it.listener.onTextChanged(
                        it.labelInputField,
                        value
                    )
                }
            }
        }
    }

    override fun onContactClicked(
        contact: ContactResultBody
    ) {
        configuration?.let {
            it.listener.onContactSelected(
                it.labelInputField,
                contact
            )
            // Hiding the keyboard also clears focus, which stops further typing events from being
            // forwarded until the field is focused again.
            hideKeyboard()
        }
    }

    override fun onFieldCleared(labelInputField: LabelInputField) {
        // This forwards the field it receives, not the configuration's own field.
        configuration?.listener?.onFieldCleared(labelInputField)
    }

    override fun onAddressClicked(address: AddressResultBody) {
        configuration?.let {
            // Unlike contact and post taps, an address tap leaves the keyboard and focus
            // unchanged.
            it.listener.onAddressSelected(
                it.labelInputField,
                address
            )
        }
    }

    override fun onEphPostClicked(ephPost: EphPostResultBody) {
        configuration?.let {
            it.listener.onEphPostSelected(
                it.labelInputField,
                ephPost
            )
            hideKeyboard()
        }
    }

    /**
     * Only the XML-inflation constructors exist, and this one passes 0 for the default style
     * attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    data class DropDownInputConfiguration(
        val labelInputField: LabelInputField,
        val value: String?,
        val error: String?,
        val items: MutableLiveData<List<DropDownItem>>,
        val lifecycleOwner: LifecycleOwner,
        val listener: DropDownListener
    ) : Serializable

    /**
     * Only the payload that matches type is read by updateItems; the other payloads are ignored.
     */
    data class DropDownItem(
        val type: DropDownItemType,
        val contact: ContactResultBody? = null,
        val address: AddressResultBody? = null,
        val ephPost: EphPostResultBody? = null
    ) : Serializable

    enum class DropDownItemType {
        CONTACT,
        ADDRESS,
        EPH_CITY,
        EPH_ZIP;
    }

    interface DropDownListener {
        fun onTextChanged(labelInputField: LabelInputField, value: String?)
        fun onEphPostSelected(labelInputField: LabelInputField, ephPost: EphPostResultBody)
        fun onContactSelected(labelInputField: LabelInputField, contact: ContactResultBody)
        fun onAddressSelected(labelInputField: LabelInputField, address: AddressResultBody)
        fun onFieldCleared(labelInputField: LabelInputField)
    }

    fun hideKeyboard() {
        binding.labelInputLIV.hideKeyboard(context)
        binding.labelInputLIV.clearFocus()
    }

    fun setupLabelInputField(inputFieldType: LabelInputView.InputFieldType) {
        binding.labelInputLIV.setupLabelInputField(inputFieldType)
    }

    override fun onFocusLost() {
        // postValue hands the empty list to the main thread, and the observer then hides the list
        // and submits no rows.
        configuration?.items?.postValue(emptyList())
    }

}
