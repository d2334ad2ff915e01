/*
 * Drives the shipment-properties step of a new-shipment flow as one scrolling list, where the user
 * switches weight and size on or off, picks a weight from options carried by the latest validation
 * result and types three dimensions. On setup a progress bar hides the list until the first value
 * of handler.validateResult arrives; that value only clears invalid attributes and draws the rows.
 * The continue button checks that every dimension is filled when size is on, hands the properties
 * to the handler and watches for the next result. That result fills the weight and size errors and
 * moves the flow forward when it is clean. Input callbacks write into viewModel.properties or the
 * error fields, and the switches redraw the rows from the last result.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.properties

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.ScrollableListToolbarBinding
import app.newshipment.NewShipmentHandler
import app.newshipment.NewShipmentsAdapter
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.CaptionRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.DelimiterRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ExposedDropdownRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.HeadlineRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentSizeRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.ShipmentSwitchRow
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.SpaceRow
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.ShipmentErrorMessages
import sk.rentano.slovenskaposta.helpers.formatWeight
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.observeSkippingInitial
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.dropDown.ExposedDropdownInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSwitchView.ShipmentSwitchType
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.SizeError
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import app.shipment.viewmodel2.ShipmentPropertiesViewModel

class PropertiesFragment :
    BaseFragment<ScrollableListToolbarBinding, ShipmentPropertiesViewModel, PropertiesView>(),
    ToolbarView.ToolbarListener,
    NewShipmentHandler,
    ButtonView.ButtonListener {

    private val args by navArgs<PropertiesFragmentArgs>()

    override fun setupView(binding: ScrollableListToolbarBinding, context: Context) {
        binding.toolbar.configuration = ToolbarView.ToolbarConfiguration(
            type = ToolbarView.ToolbarType.NEW_SHIPMENT_BACK,
            listener = this,
        )
        // The adapter field is set when the fragment is built, before setupView runs, and gets
        // this fragment as its constructor argument.
        binding.recyclerView.adapter = adapter

        binding.buttonView.configuration = ButtonView.ButtonConfiguration(
            type = ButtonView.ButtonType.CONTINUE_SP_BLUE,
            listener = this,
        )

        // The list stays hidden until a successful result is drawn, because only setupUIFromModel
        // turns the progress bar off.
        setProgressVisible(true)
        // With invalidateErrors false, the first result is only drawn: no error check and no
        // navigation.
        observeValidation(invalidateErrors = false, moveToBack = false)
    }

    /**
     * Submits pass moveToBack = true. removeObservers first drops every observer this view
     * lifecycle holds on validateResult, so repeated submits do not stack handlers. The other
     * branch also calls clearInvalidAttributes before drawing.
     */
    private fun observeValidation(invalidateErrors: Boolean, moveToBack: Boolean) {
        if (moveToBack) {
            handler.validateResult.removeObservers(viewLifecycleOwner)
            handler.validateResult.observeSkippingInitial(viewLifecycleOwner) {
                processResult(invalidateErrors, it)
            }
        } else {
            handler.validateResult.observeOnce(viewLifecycleOwner) {
                viewModel.clearInvalidAttributes(it)
                processResult(invalidateErrors, it)
            }
        }
    }

    private fun reloadResult() {
        // Redraws the rows from the result the handler already holds. Nothing happens when no
        // result has arrived yet.
        handler.validateResult.value?.let { setupUIFromModel(it) }
    }

    private fun setupUIFromModel(result: ValidateEphShipmentResultBody) {
        // A failed result, or one without attributesInfo, only shows a toast. The rows and the
        // progress state stay as they were.
        if (!result.ok || result.attributesInfo == null) {
            context?.let { Toast.makeText(it, R.string.main_feedback, Toast.LENGTH_SHORT).show() }
            return
        }
        setProgressVisible(false)
        val items = arrayListOf<NewShipmentsAdapterRow>()

        //DECLARED VALUE
        items.add(SpaceRow(SpaceSize.SPACE_24))
        items.add(HeadlineRow(R.string.new_shipment_declared_value))
        items.add(SpaceRow(SpaceSize.SPACE_8))

        // Both switch variants carry the current isWeightEnabled. Only the allowed variant is
        // WEIGHT, the one onSwitchChanged acts on.
        if (viewModel.properties.isAllowedWeightSwitch) {
            items.add(
                ShipmentSwitchRow(
                    ShipmentSwitchType.WEIGHT,
                    viewModel.properties.isWeightEnabled
                )
            )
        } else {
            items.add(
                ShipmentSwitchRow(
                    ShipmentSwitchType.WEIGHT_NOT_ALLOWED_SWITCH,
                    viewModel.properties.isWeightEnabled
                )
            )
        }

        if (viewModel.properties.isWeightEnabled) {

            // Each option becomes an item holding its index, its raw value and a label from
            // formatWeight. With no context the dropdown and its spacing are left out.
            context?.let {
                val weightList = result.attributesInfo?.weight?.options
                    ?.mapIndexed { index, value ->
                        ExposedDropdownInputView.DropDownDoubleItem(
                            index,
                            value,
                            value.formatWeight(it)
                        )
                    } ?: emptyList()

                // The stored weight picks the item. Otherwise the last option is shown but not
                // written back to properties. Example: options 1.0, 2.0, 5.0 with weight 3.0 show
                // 5.0. With no options, return@let skips the dropdown and its spacing.
                val selectedItem = weightList.firstOrNull { item ->
                    item.value == viewModel.properties.weight
                } ?: weightList.lastOrNull() ?: return@let

                items.add(
                    ExposedDropdownRow(
                        ExposedDropdownInputView.InputFieldType.WEIGHT,
                        weightList,
                        selectedItem,
                        viewModel.weightError.error
                    )
                )
                items.add(SpaceRow(SpaceSize.SPACE_20))
            }
        }

        //DELIMITER
        items.add(DelimiterRow())

        //SIZE IN CM
        items.add(
            ShipmentSwitchRow(
                ShipmentSwitchType.SIZE,
                viewModel.properties.isSizeEnabled
            )
        )
        if (viewModel.properties.isSizeEnabled) {
            // The size row shows the current dimension values, which may be null, together with
            // the per-field errors from sizeError.
            items.add(
                ShipmentSizeRow(
                    viewModel.properties.length,
                    viewModel.properties.width,
                    viewModel.properties.depth,
                    viewModel.sizeError
                )
            )
        }

        //DELIMITER
        items.add(DelimiterRow())
        //CAPTION
        items.add(SpaceRow(SpaceSize.SPACE_16))
        // The caption text follows the same flag that chose the weight switch variant.
        val captionRes = if (viewModel.properties.isAllowedWeightSwitch) {
            R.string.new_shipment_hint
        } else {
            R.string.new_shipment_hint_no_weight
        }
        items.add(CaptionRow(captionRes))
        // The whole list is handed over again on every redraw.
        adapter.submitItems(items)
    }

    private fun submitProperties() {
        val list = listOf(
            viewModel.properties.length,
            viewModel.properties.width,
            viewModel.properties.depth
        )
        // This check applies only while size is on, so missing dimensions are ignored when size is
        // off.
        if (viewModel.properties.isSizeEnabled && list.any { value -> value == null }) {
            val error = context?.getString(R.string.text_field_error)
            // Only the missing fields get the message. Example: length 10, width null, depth 5
            // marks only the width.
            viewModel.sizeError = SizeError(
                lengthError = if (viewModel.properties.length == null) error else null,
                widthError = if (viewModel.properties.width == null) error else null,
                depthError = if (viewModel.properties.depth == null) error else null
            )
            reloadResult()
            // On a missing dimension the handler gets nothing new and no result observer is
            // registered.
            return
        }

        handler.setProperties(viewModel.properties)
        // The observer is replaced before setLoading, so any result after this point goes to the
        // path that checks errors and may navigate.
        observeValidation(invalidateErrors = true, moveToBack = true)
        handler.setLoading(true)
    }

    private fun setProgressVisible(visible: Boolean) {
        // Progress bar and list are always shown one at a time. The safe calls make this a no-op
        // when there is no binding.
        binding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.scrollView?.visibility = if (visible.not()) View.VISIBLE else View.GONE
    }

    /**
     * Turns the server's attribute errors into view-model error fields and returns false if the
     * weight or the dimensions carry an error. A missing error resets that field to null.
     */
    private fun validateAttributes(result: ValidateEphShipmentResultBody): Boolean {
        var valid = true
        if (result.attributesInfo?.weight?.error == null) {
            viewModel.weightError = ErrorField(error = null)
        } else {
            viewModel.weightError = ErrorField(
                ShipmentErrorMessages.getDecimalErrorMessage(
                    result.attributesInfo!!.weight!!
                )
            )
            valid = false
        }

        if (result.attributesInfo?.dimensions?.error == null) {
            viewModel.sizeError = SizeError(
                lengthError = null,
                widthError = null,
                depthError = null
            )
        } else {
            // One dimensions error is copied to all three size fields, because the result has no
            // separate error for each dimension.
            val error = ResourceHelper.getErrorMessage(result.attributesInfo?.dimensions?.error!!)
            viewModel.sizeError = SizeError(
                lengthError = error,
                widthError = error,
                depthError = error
            )
            valid = false
        }
        return valid
    }

    private fun processResult(
        invalidateErrors: Boolean,
        result: ValidateEphShipmentResultBody
    ) {
        // Navigation happens only after an ok submit with no weight or dimension error. With no
        // services, the flow jumps straight to the services step.
        if (invalidateErrors) {
            if (validateAttributes(result) && result.ok) {
                if (result.attributesInfo?.areServicesEmpty() == true) {
                    handler.openServices()
                } else {
                    handler.onNext()
                }
            }
        }
        // Rows are redrawn after every result, even when navigation was just requested, so the
        // errors set above appear in the list.
        setupUIFromModel(result)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ScrollableListToolbarBinding.inflate(layoutInflater)

    /**
     * The view-model is seeded with the properties passed in the navigation arguments.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ShipmentPropertiesViewModel.ShipmentPropertiesViewModelFactory(
            owner = this,
            properties = args.parameters.properties
        )
    }

    /**
     * viewModels creates the view-model on first access through the factory and keeps it for this
     * fragment.
     */
    override val viewModel: ShipmentPropertiesViewModel by viewModels { createViewModelFactory() }

    private val adapter = NewShipmentsAdapter(this)

    override fun onWidthChanged(value: Double?) {
        viewModel.properties = viewModel.properties.apply { this.depth = value }
    }

    override fun onBackClick() {
        handler.onBackPressedAction()
    }

    override fun onLabelInputChanged(labelInputField: LabelInputField) {
        // Only the edited field's error is cleared. The rows are not redrawn here, and other
        // fields keep their messages.
        val error = viewModel.sizeError
        when (labelInputField) {
            LabelInputField.WIDTH -> error.widthError = null
            LabelInputField.LENGTH -> error.lengthError = null
            LabelInputField.DEPTH -> error.depthError = null
            else -> Unit
        }
        viewModel.sizeError = error
    }

    override fun onHeightChanged(value: Double?) {
        viewModel.properties = viewModel.properties.apply { length = value }
    }

    override fun onLengthChanged(value: Double?) {
        viewModel.properties = viewModel.properties.apply { width = value }
    }

    override fun onDeclaredValueChanged(value: Double) {
        // Called with the value of the selected weight item, so properties.weight always comes
        // from the offered options.
        viewModel.properties = viewModel.properties.apply { weight = value }
    }

    override fun onButtonClick(type: ButtonView.ButtonType) {
        when (type) {
            ButtonView.ButtonType.CONTINUE_SP_BLUE -> {
                handler.setProperties(viewModel.properties)
                submitProperties()
            }
            else -> Unit
        }
    }

    override fun onSwitchChanged(switchType: ShipmentSwitchType, value: Boolean) {
        // WEIGHT and SIZE flip their flag. Any other switch type leaves properties as they are but
        // still redraws the rows.
        viewModel.properties = when (switchType) {
            ShipmentSwitchType.WEIGHT -> viewModel.properties.apply { isWeightEnabled = value }
            ShipmentSwitchType.SIZE -> viewModel.properties.apply { isSizeEnabled = value }
            else -> viewModel.properties
        }
        // The redraw adds or removes the weight dropdown and the size row to match the new flags.
        reloadResult()
    }
}
