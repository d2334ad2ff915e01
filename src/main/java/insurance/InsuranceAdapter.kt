/*
 * Holds the insurance rows for a list and replaces the whole list on each update. It maps every
 * row to a view type using the ordinal of an enum value from the row type enum.
 */
package insurance

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInsuranceView
import sk.rentano.slovenskaposta.widgets.customsProcedure.adapters.CustomsProcedureInsuranceAdapterRowType

@SuppressLint("NotifyDataSetChanged")
internal class InsuranceAdapter(
    handler: InsuranceHandler
) : BaseListAdapter<InsuranceAdapter.InsuranceAdapterRow, InsuranceHandler, CustomsProcedureInsuranceAdapterRowType>(
    handler
) {

    /**
     * Supplies the row type enum whose ordinals getItemViewType returns.
     */
    override fun getRowTypes() = CustomsProcedureInsuranceAdapterRowType.values()

    /**
     * Clears the list and adds the new items, then redraws every row; the class-level SuppressLint
     * covers this full redraw.
     */
    fun updateItems(newItems: List<InsuranceAdapterRow>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed row class, so adding a new row subtype needs a
        // branch here before it compiles.
        return when (items[position]) {
            is InsuranceAdapterRow.InsuranceItem -> CustomsProcedureInsuranceAdapterRowType.INSURANCE_ITEM
        }.ordinal
    }

    sealed class InsuranceAdapterRow {
        /**
         * One selectable insurance option, with whether it shows as checked.
         */
        class InsuranceItem(
            val insurance: CustomsProcedureInsuranceView.Insurance,
            val isChecked: Boolean
        ) : InsuranceAdapterRow()
    }
}
