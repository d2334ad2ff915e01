/*
 * Binds one hint row by giving the row's HintView a new configuration on every bind, made of the
 * hint text and a new listener.
 */
package app.hints

import app.base.BaseViewHolder
import app.hints.HintsAdapter.HintsAdapterItem
import app.ui.binding.HintBinding
import sk.rentano.slovenskaposta.widgets.hint.HintView

class HintViewHolder(
    binding: HintBinding, handler: HintsHandler
) : BaseViewHolder<HintBinding, HintsHandler, HintsAdapterItem.HintItem>(binding, handler) {

    /**
     * The empty body compiles only because every member of HintView.HintListener has a default, so
     * none of the listener's callbacks do anything specific here.
     */
    class DefaultHintListener : HintView.HintListener

    override fun bind(item: HintsAdapterItem.HintItem) {
        val hintListener = DefaultHintListener()
        val content = item.hint
        binding.hintView.configuration = HintView.HintConfiguration(content, hintListener)
    }
}
