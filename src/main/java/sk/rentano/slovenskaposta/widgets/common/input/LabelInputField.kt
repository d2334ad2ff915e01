/*
 * Defines labelled input fields as constants. Each constant bundles a hint, a keyboard kind, an
 * IME action, editability, an end icon and a suffix, so a form can build a field from one
 * constant. Most constants override only a few of the defaults: the NEXT action, editable, no icon
 * and no suffix. No constant here sets isEditable to false.
 */
package sk.rentano.slovenskaposta.widgets.common.input

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView.InputAction
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputView.InputFieldType

/**
 * hint and suffix are string resource ids and endIcon a drawable id; a field that is not editable
 * reports taps instead of taking text.
 */
enum class LabelInputField(
    val hint: Int,
    val inputFieldType: InputFieldType,
    val inputAction: InputAction = InputAction.NEXT,
    val isEditable: Boolean = true,
    val endIcon: Int? = null,
    val suffix: Int? = null,
) {
    NAME(R.string.label_input_name, InputFieldType.TEXT_CAP_SENTENCE),
    ORGANIZATION(R.string.label_input_organization, InputFieldType.TEXT_CAP_SENTENCE),
    STREET(R.string.label_input_street, InputFieldType.TEXT_CAP_SENTENCE),
    CITY(R.string.label_input_city, InputFieldType.TEXT_CAP_SENTENCE),
    ZIP(R.string.label_input_zip, InputFieldType.TEXT_CAP),
    EMAIL(R.string.label_input_email, InputFieldType.EMAIL),
    PHONE_NUMBER(R.string.label_input_phone_number, InputFieldType.PHONE),
    IBAN(R.string.label_input_iban, InputFieldType.TEXT_CAP),
    /**
     * DONE replaces the default NEXT here. INSURANCE, DEPTH, SHIPMENT_DESCRIPTION and
     * RECLAMATION_IBAN do the same.
     */
    VARIABLE_SYMBOL(R.string.label_input_variable_symbol, InputFieldType.NUMBER, InputAction.DONE),
    /**
     * The named suffix argument skips inputAction and isEditable, so this field keeps NEXT and
     * stays editable.
     */
    AMOUNT(R.string.label_input_amount, InputFieldType.NUMBER, suffix = R.string.label_input_suffix_euro),
    INSURANCE(R.string.label_input_insurance, InputFieldType.NUMBER, InputAction.DONE, suffix = R.string.label_input_suffix_euro),
    LENGTH(R.string.label_input_length, InputFieldType.NUMBER, suffix = R.string.label_input_suffix_cm),
    WIDTH(R.string.label_input_width, InputFieldType.NUMBER, suffix = R.string.label_input_suffix_cm),
    DEPTH(R.string.label_input_depth, InputFieldType.NUMBER, InputAction.DONE, suffix = R.string.label_input_suffix_cm),
    /**
     * SHIPMENT_NUMBER is the only constant with an end icon. It stays editable, so the field takes
     * typed text as well.
     */
    SHIPMENT_NUMBER(R.string.label_input_shipment_number, InputFieldType.TEXT_CAP, endIcon = R.drawable.ic_label_input_scan),
    SHIPMENT_DESCRIPTION(R.string.label_input_shipment_description, InputFieldType.TEXT_CAP_SENTENCE, InputAction.DONE),
    RECLAMATION_IN_REPRESENTATION(R.string.label_input_reclamation_in_representation, InputFieldType.TEXT_CAP_SENTENCE),
    /**
     * The two multiline fields use InputAction.NONE instead of NEXT.
     */
    RECLAMATION_DESCRIPTION(R.string.label_input_reclamation_description, InputFieldType.MULTILINE, InputAction.NONE),
    RECLAMATION_DESCRIPTION_DEFICIENCY(R.string.label_input_reclamation_description_deficiency, InputFieldType.MULTILINE, InputAction.NONE),
    RECLAMATION_QUANTITY(R.string.label_input_reclamation_quantity, InputFieldType.NUMBER),
    RECLAMATION_AMOUNT(R.string.label_input_reclamation_amount, InputFieldType.NUMBER, suffix = R.string.label_input_suffix_euro),
    RECLAMATION_IBAN(R.string.label_input_reclamation_iban, InputFieldType.TEXT_CAP, InputAction.DONE),
}
