/*
 * Drives a list of customs procedure rows: a sealed hierarchy describes each row's data, and the
 * adapter maps every row subclass to one value of CustomsProcedureAdapterRowType. The whole list
 * is replaced at once through replaceItems, which redraws every row. The view-type number of each
 * position is the ordinal of its row type, which equals that type's index in the array getRowTypes
 * returns.
 */
package customsprocedure.rows

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody
import sk.rentano.slovenskaposta.screens.customsProcedure.fragments.adapters.CustomsProcedureAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.input.InputView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.consent.ConsentView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureCheckBoxView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInsuranceView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureStepView
import sk.rentano.slovenskaposta.widgets.documents.DocumentView

/**
 * Suppresses the lint warning for notifyDataSetChanged, which replaceItems uses instead of
 * finer-grained change notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class CustomsProcedureAdapter(handler: CustomsProcedureHandler)
    : BaseListAdapter<CustomsProcedureAdapter.CustomsProcedureRow, CustomsProcedureHandler, CustomsProcedureAdapterRowType>(handler) {

    /**
     * values() lists constants in ordinal order, so array indexes and the ordinals returned by
     * getItemViewType line up. Reordering the enum changes both together.
     */
    override fun getRowTypes() = CustomsProcedureAdapterRowType.values()

    /**
     * Clears and then refills the adapter's own items list before redrawing all rows. An empty
     * newItems leaves the adapter with no rows.
     */
    fun replaceItems(newItems: List<CustomsProcedureRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) : Int {
        // The when is exhaustive over the sealed class with no else branch, so a new row subclass
        // fails to compile until it is mapped here.
        return when (items[position]) {

            is CustomsProcedureRow.TitleRow -> CustomsProcedureAdapterRowType.TITLE.ordinal
            is CustomsProcedureRow.SubtitleRow -> CustomsProcedureAdapterRowType.SUBTITLE.ordinal
            is CustomsProcedureRow.TextRow -> CustomsProcedureAdapterRowType.TEXT.ordinal
            is CustomsProcedureRow.StepRow -> CustomsProcedureAdapterRowType.STEP.ordinal
            is CustomsProcedureRow.ButtonRow -> CustomsProcedureAdapterRowType.BUTTON.ordinal
            is CustomsProcedureRow.CheckBoxRow -> CustomsProcedureAdapterRowType.CHECKBOX.ordinal
            is CustomsProcedureRow.PackageRow -> CustomsProcedureAdapterRowType.PACKAGE.ordinal
            is CustomsProcedureRow.PackageInfoRow -> CustomsProcedureAdapterRowType.PACKAGE_INFO.ordinal
            is CustomsProcedureRow.InputRow -> CustomsProcedureAdapterRowType.INPUT.ordinal
            is CustomsProcedureRow.DocumentRow -> CustomsProcedureAdapterRowType.DOCUMENT.ordinal
            is CustomsProcedureRow.InsuranceRow -> CustomsProcedureAdapterRowType.INSURANCE.ordinal
            is CustomsProcedureRow.ConsentRow -> CustomsProcedureAdapterRowType.CONSENT.ordinal
            is CustomsProcedureRow.DelimiterRow -> CustomsProcedureAdapterRowType.DELIMITER.ordinal
            is CustomsProcedureRow.SpaceRow -> CustomsProcedureAdapterRowType.SPACE.ordinal
        }
    }

    /**
     * These are plain classes, not data classes. Equality is by identity, so two rows with the
     * same fields are still distinct.
     */
    sealed class CustomsProcedureRow {

        /**
         * Both text fields default to null, so a title can be given as a string resource, a
         * literal string or both; this class requires neither.
         */
        class TitleRow(
            val textResId: Int? = null,
            val text: String? = null
        ) : CustomsProcedureRow()

        class SubtitleRow(
            val textResId: Int? = null,
            val text: String? = null
        ) : CustomsProcedureRow()

        class TextRow(
            val textResId: Int
        ) : CustomsProcedureRow()

        class StepRow(
            val step: CustomsProcedureStepView.CustomsProcedureStepType
        ) : CustomsProcedureRow()

        /**
         * enabled defaults to true, so a button row is enabled unless the caller passes false.
         */
        class ButtonRow(
            val type: ButtonView.ButtonType,
            val enabled: Boolean = true
        ) : CustomsProcedureRow()

        class CheckBoxRow(
            val type: CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType,
            val checked: Boolean
        ) : CustomsProcedureRow()

        /**
         * label may be null, and enabled defaults to true as in ButtonRow.
         */
        class PackageRow(
            val customsProcedure: CustomsProcedureResultBody,
            val label: String?,
            val enabled: Boolean = true
        ) : CustomsProcedureRow()

        class PackageInfoRow(
            val number: Int,
            val values: List<String>
        ) : CustomsProcedureRow()

        /**
         * maxLength is stored as given, with no range check here.
         */
        class InputRow(
            val text: String?,
            val maxLength: Int,
            val inputFieldType: InputView.InputFieldType
        ) : CustomsProcedureRow()

        class DocumentRow(
            val documentType: DocumentView.DocumentType,
            val documents: List<Document>
        ) : CustomsProcedureRow()

        class InsuranceRow(
            val insurances: List<CustomsProcedureInsuranceView.Insurance>,
            val selectedInsurance: CustomsProcedureInsuranceView.Insurance
        ) : CustomsProcedureRow()

        class ConsentRow(
            val consents: List<ConsentView.Consent>
        ) : CustomsProcedureRow()

        /**
         * Has no fields, so it differs from other rows only by its type.
         */
        class DelimiterRow : CustomsProcedureRow()

        class SpaceRow(
            val spaceSize: SpaceSize
        ) : CustomsProcedureRow()
    }
}
