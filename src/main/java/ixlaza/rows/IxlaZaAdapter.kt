package ixlaza.rows

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaResultBody
import sk.rentano.slovenskaposta.screens.ixlaZa.fragments.adapters.IxlaZaAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.input.InputView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.consent.ConsentView
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaCheckBoxView
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaInsuranceView
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaStepView
import sk.rentano.slovenskaposta.widgets.documents.DocumentView

/**
 * Suppressed because replaceItems always redraws the whole list instead of computing a diff.
 */
@SuppressLint("NotifyDataSetChanged")
class IxlaZaAdapter(handler: IxlaZaHandler)
    : BaseListAdapter<IxlaZaAdapter.IxlaZaRow, IxlaZaHandler, IxlaZaAdapterRowType>(handler) {

    /**
     * getItemViewType returns ordinals of this enum, so reordering its entries changes the view
     * type numbers.
     */
    override fun getRowTypes() = IxlaZaAdapterRowType.values()

    /**
     * Replaces the backing list in place and redraws every row. An empty list clears the screen,
     * and no per-item change animations run.
     */
    fun replaceItems(newItems: List<IxlaZaRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The when covers every subclass of the sealed class, so a new row type fails to compile until
     * it is mapped here.
     */
    override fun getItemViewType(position: Int) : Int {
        return when (items[position]) {

            is IxlaZaRow.TitleRow -> IxlaZaAdapterRowType.TITLE.ordinal
            is IxlaZaRow.SubtitleRow -> IxlaZaAdapterRowType.SUBTITLE.ordinal
            is IxlaZaRow.TextRow -> IxlaZaAdapterRowType.TEXT.ordinal
            is IxlaZaRow.StepRow -> IxlaZaAdapterRowType.STEP.ordinal
            is IxlaZaRow.ButtonRow -> IxlaZaAdapterRowType.BUTTON.ordinal
            is IxlaZaRow.CheckBoxRow -> IxlaZaAdapterRowType.CHECKBOX.ordinal
            is IxlaZaRow.PackageRow -> IxlaZaAdapterRowType.PACKAGE.ordinal
            is IxlaZaRow.PackageInfoRow -> IxlaZaAdapterRowType.PACKAGE_INFO.ordinal
            is IxlaZaRow.InputRow -> IxlaZaAdapterRowType.INPUT.ordinal
            is IxlaZaRow.DocumentRow -> IxlaZaAdapterRowType.DOCUMENT.ordinal
            is IxlaZaRow.InsuranceRow -> IxlaZaAdapterRowType.INSURANCE.ordinal
            is IxlaZaRow.ConsentRow -> IxlaZaAdapterRowType.CONSENT.ordinal
            is IxlaZaRow.DelimiterRow -> IxlaZaAdapterRowType.DELIMITER.ordinal
            is IxlaZaRow.SpaceRow -> IxlaZaAdapterRowType.SPACE.ordinal
        }
    }

    /**
     * Rows are plain classes rather than data classes, so two rows holding the same values are not
     * equal.
     */
    sealed class IxlaZaRow {

        /**
         * Either a resource id or a literal string may be given. Both default to null, and nothing
         * here requires one of them to be set.
         */
        class TitleRow(
            val textResId: Int? = null,
            val text: String? = null
        ) : IxlaZaRow()

        class SubtitleRow(
            val textResId: Int? = null,
            val text: String? = null
        ) : IxlaZaRow()

        class TextRow(
            val textResId: Int
        ) : IxlaZaRow()

        class StepRow(
            val step: IxlaZaStepView.IxlaZaStepType
        ) : IxlaZaRow()

        class ButtonRow(
            val type: ButtonView.ButtonType,
            val enabled: Boolean = true
        ) : IxlaZaRow()

        class CheckBoxRow(
            val type: IxlaZaCheckBoxView.IxlaZaCheckBoxType,
            val checked: Boolean
        ) : IxlaZaRow()

        /**
         * The label may be null, and enabled defaults to true.
         */
        class PackageRow(
            val ixlaZa: IxlaZaResultBody,
            val label: String?,
            val enabled: Boolean = true
        ) : IxlaZaRow()

        class PackageInfoRow(
            val number: Int,
            val values: List<String>
        ) : IxlaZaRow()

        /**
         * maxLength and the field type are handed to the input view as they are.
         */
        class InputRow(
            val text: String?,
            val maxLength: Int,
            val inputFieldType: InputView.InputFieldType
        ) : IxlaZaRow()

        class DocumentRow(
            val documentType: DocumentView.DocumentType,
            val documents: List<Document>
        ) : IxlaZaRow()

        /**
         * This class does not check that selectedInsurance is one of insurances.
         */
        class InsuranceRow(
            val insurances: List<IxlaZaInsuranceView.Insurance>,
            val selectedInsurance: IxlaZaInsuranceView.Insurance
        ) : IxlaZaRow()

        class ConsentRow(
            val consents: List<ConsentView.Consent>
        ) : IxlaZaRow()

        class DelimiterRow : IxlaZaRow()

        class SpaceRow(
            val spaceSize: SpaceSize
        ) : IxlaZaRow()
    }
}
