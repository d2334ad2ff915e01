/*
 * Binds one language row to a radio option. It checks the radio when the row's language code
 * equals the app's current language, shows the translated name, and passes clicks on a different
 * language to the handler.
 */
package app.language

import app.base.BaseViewHolder
import app.ui.binding.RadioOptionBinding
import sk.rentano.slovenskaposta.helpers.getApplicationLanguage

class LanguageViewHolder(
        binding: RadioOptionBinding,
        handler: LanguageRowHandler
) : BaseViewHolder<RadioOptionBinding, LanguageRowHandler, LanguagesAdapter.LanguageRow.LanguageItem>(binding, handler) {

    override fun bind(item: LanguagesAdapter.LanguageRow.LanguageItem) {
        val context = binding.radioButton.context
        // Read once per bind; the click listener compares against this captured value.
        val applicationLanguage = getApplicationLanguage(context)

        binding.radioButton.isChecked = item.language.code == applicationLanguage

        binding.labelText.setText(item.language.languageNameTranslationId)

        binding.container.setOnClickListener {
            // Clicking the already active language does nothing.
            if (item.language.code != applicationLanguage) {
                handler.onLanguageClick(item.language)
            }
        }
    }

}
