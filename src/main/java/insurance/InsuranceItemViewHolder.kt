/*
 * Shows one insurance option as a radio button, with its checked state and label taken from the
 * row, and passes clicks on to the handler.
 */
package insurance

import app.base.BaseViewHolder
import app.ui.binding.RadioButtonBinding
import insurance.InsuranceAdapter.InsuranceAdapterRow.InsuranceItem
import sk.rentano.slovenskaposta.helpers.TextHelper.fromHtml2

internal class InsuranceItemViewHolder(
    binding: RadioButtonBinding,
    handler: InsuranceHandler
) : BaseViewHolder<RadioButtonBinding, InsuranceHandler, InsuranceItem>(binding, handler) {

    override fun bind(item: InsuranceItem) {
        binding.radioButton.isChecked = item.isChecked
        binding.radioButton.text = fromHtml2(String.format(
            binding.radioButton.context.getString(item.insurance.type.text)
        ))

        // The listener is set again on each bind, so a recycled view reports the insurance of the
        // row it now shows.
        binding.radioButton.setOnClickListener {
            handler.onInsuranceSelected(item.insurance)
        }
    }
}
