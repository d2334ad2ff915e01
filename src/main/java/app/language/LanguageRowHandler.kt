/*
 * Single-method callback that receives the Language of a clicked row.
 */
package app.language

import sk.rentano.slovenskaposta.data.models.Language

interface LanguageRowHandler {
    fun onLanguageClick(language: Language)
}
