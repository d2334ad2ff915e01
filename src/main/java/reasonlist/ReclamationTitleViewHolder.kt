/*
 * Shows a title row by handing its text to the ReclamationTitleView. The handler only reaches the
 * base class, because title rows raise no events here.
 */
package reasonlist

import app.base.BaseViewHolder
import app.ui.binding.ReclamationTitleBinding
import sk.rentano.slovenskaposta.widgets.reclamation.ReclamationTitleView

class ReclamationTitleViewHolder(binding: ReclamationTitleBinding, handler: ReasonListener) :
    BaseViewHolder<ReclamationTitleBinding, ReasonListener, ReclamationAdapter.Row.TitleRow>(binding, handler) {

    override fun bind(item: ReclamationAdapter.Row.TitleRow) {
        binding.titleView.configuration = ReclamationTitleView.ReclamationTitleConfiguration(item.title)
    }
}
