/*
 * Turns the one LANGUAGE row kind of a language list into a view holder: it inflates a radio
 * option layout and hands it the shared LanguageRowHandler.
 */
package sk.rentano.slovenskaposta.screens.language.fragments.language.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.language.LanguageRowHandler
import app.language.LanguageViewHolder
import app.ui.binding.RadioOptionBinding

enum class LanguagesAdapterRowType: RowType<LanguageRowHandler> {

    LANGUAGE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: LanguageRowHandler): BaseViewHolder<*, *, *> {
            // Inflating against parent with attachToRoot false gives the row its layout parameters
            // and leaves attaching it to the list.
            val binding = RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LanguageViewHolder(binding, handler)
        }
    }
}
