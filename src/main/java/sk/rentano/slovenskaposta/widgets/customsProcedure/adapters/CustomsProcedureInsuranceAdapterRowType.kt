/*
 * Gives the insurance list a single row kind: INSURANCE_ITEM inflates a radio button layout
 * without attaching it to the parent and wraps it in an InsuranceItemViewHolder that reports to
 * the given InsuranceHandler.
 */
package sk.rentano.slovenskaposta.widgets.customsProcedure.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.RadioButtonBinding
import insurance.InsuranceItemViewHolder
import insurance.InsuranceHandler

enum class CustomsProcedureInsuranceAdapterRowType :
    RowType<InsuranceHandler> {
    INSURANCE_ITEM {
        override fun createViewHolder(
            parent: ViewGroup, viewType: Int, handler: InsuranceHandler
        ): BaseViewHolder<*, *, *> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RadioButtonBinding.inflate(inflater, parent, false)
            return InsuranceItemViewHolder(binding, handler)
        }
    };
}
